/*
 * Fills a post-detail header from an ImagesPosts: the title, the source followed by the formatted
 * time, the content, and then a grid of square album thumbnails. The constructor inflates the
 * layout and binds the fields before bind writes to them. Each thumbnail keeps its album index as
 * its tag. Tapping a thumbnail opens the big-picture activity at that index, with a scene
 * transition from the tapped image.
 */
package com.belriria.hzt.controls.posts_detail_headerview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.BigPictureShowForPostsActivity;
import com.belriria.hzt.R;
import cn.belriria.core.views.BaseControl;

import core_lib.domainbean_model.PostsList.Album;
import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.utils.OtherTools;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

public class ImagesDetailsHeaderView extends BaseControl<ImagesPosts> {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.source_textView)
    TextView sourceTextView;
    @BindView(R.id.intro_textView)
    TextView introTextView;
    @BindView(R.id.imageAlbumList_gridLayout)
    GridLayout imageAlbumListGridLayout;

    /**
     * Inflates the layout into this view and binds the fields first, because bind sets text on
     * them. With a null model the view stays empty until bind is called.
     */
    public ImagesDetailsHeaderView(Context context, ImagesPosts dataModel) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_imagesdetail_headerview, this, true);
        ButterKnife.bind(this);
        if (dataModel != null){
            bind(dataModel);
        }
    }

    public ImagesDetailsHeaderView(Context context) {
        this(context, null);
    }

    @Override
    public void bind(final ImagesPosts dataModel) {
        // A null model trips the assert only when assertions are enabled; otherwise it returns and
        // leaves the views untouched.
        if (dataModel == null){
            assert false : "入参 dataSource 为空.";
            return;
        }

        titleTextView.setText(dataModel.getTitle());
        // The format string starts with a space, which separates the source text from the
        // month-day and hour-minute time.
        sourceTextView.setText(dataModel.getSource() +
                DateFormat.format(" MM-dd HH:mm", dataModel.getTime().getTime()));
        introTextView.setText(dataModel.getContent());

        // Three cells per row: on a 1080px-wide screen at density 3, 30dp is 90px, so each side is
        // (1080 - 90) / 3 = 330px, with integer division truncating.
        int w = (OtherTools.getScreenWidthPixels() - SimpleDensityTools.dpToPx(30)) / 3;


        // Each call appends one cell per album to the grid.
        for (int i = 0;  i < dataModel.getImageAlbumList().size(); i ++){
            Album album = dataModel.getImageAlbumList().get(i);
            final View cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_album, null);
            // The index stored here is read back in onClick to tell the picture activity which
            // album image to open first.
            cell.setTag(i);
            String smallImageUrl = album.getSmallImageUrl();
            // A null or empty URL skips Glide, and the cell keeps its layout's default image.
            if (!TextUtils.isEmpty(smallImageUrl)){
                //加载图片
                Glide.with(getContext())
                        .load(smallImageUrl)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView)cell.findViewById(R.id.image));

            }
            // Width and height are both w, so every cell is square.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(w,w));

            cell.setLayoutParams(lp);
            imageAlbumListGridLayout.addView(cell);

            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A second tap that comes too quickly is ignored, so the activity is not
                    // started twice.
                    if (FastDoubleClickTestTools.isFastDoubleClick()){
                        // 快速双击 ，放弃动作
                        return;
                    }
                    ImageView   view = (ImageView)cell.findViewById(R.id.image);
                    // The context is cast to Activity, so the view must have been created with an
                    // Activity context. If the launcher throws SimpleIllegalArgumentException, its
                    // message is shown as a toast instead.
                    try {
                        BigPictureShowForPostsActivity
                                .gotoNetPhotoShowActivityAndSceneTransitionAnimation((Activity)
                                        getContext(), view, dataModel.getImageAlbumList(),
                                        (Integer)v.getTag(), true);
                    }catch (SimpleIllegalArgumentException e){
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * Nothing is released here; there is no state to clear.
     */
    @Override
    public void unbind() {
    }

}
