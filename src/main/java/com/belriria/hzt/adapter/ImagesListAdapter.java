/*
 * Lays out image-album posts two per list row: getCount reports half the item count rounded up.
 * getView fills the row's left cell with item position*2 and its right cell with item
 * position*2+1. isLastLine and isHasRightCell decide when the final row has only a left cell.
 * initializeCell binds title, picture count, cover image and a click that goes to the registered
 * OnImagesClickListener. Every item must be an ImagesPosts, since getView casts each one it shows.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.views.SimpleBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;

import java.util.List;

/**
 * 图集列表adapter
 */

public class ImagesListAdapter extends SimpleBaseAdapter<Posts> {

    /**
     * Read at click time, so a listener set after rows are bound still receives clicks; null means
     * clicks are ignored.
     */
    private OnImagesClickListener onImagesClickListener;   // 点击单个图集的监听事件

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public ImagesListAdapter(Context context) {
        super(context);
    }


    /**
     * 构造器
     *
     * @param context 上下文
     * @param list    展示的list数据源
     */
    public ImagesListAdapter(Context context, List<Posts> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        if (getDataSource() == null) {
            return 0;
        }
        // Counts rows, not items: 5 posts give 5/2 + 1 = 3 rows, and 4 posts give 2 + 0 = 2.
        return getDataSource().size() / 2 + (getDataSource().size() % 2 == 0 ? 0 : 1);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row view to reuse.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(getContext()).inflate(R.layout.cell_images, parent, false);
        }

        // 初始化左侧单个cell
        View leftCell = convertView.findViewById(R.id.left_cell);
        initializeCell(leftCell, (ImagesPosts) getItem(position * 2));

        // 初始化右侧单个cell
        View rightCell = convertView.findViewById(R.id.right_cell);
        // With 5 posts, row 2 holds item 4 on the left and has no item 5, so the right cell is
        // skipped.
        if (isHasRightCell(position)) {
            rightCell.setVisibility(View.VISIBLE);
            initializeCell(rightCell, (ImagesPosts) getItem(position * 2 + 1));
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space in the row layout.
            rightCell.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    // 判断是否是最后一行
    private boolean isLastLine(int position) {
        // Compares with getCount, which counts rows, so position here is a row index.
        return position + 1 == getCount();
    }

    // 判断最后一行是否有右侧cell
    private boolean isHasRightCell(int position) {
        // 最后一行的cell总数为单数时，不到一行，没有右侧的连接cell
        return !(isLastLine(position)
                && getDataSource().size() % 2 != 0);
    }

    // 给左右两个cell赋值
    private void initializeCell(View view, final ImagesPosts model) {
        ImageView coverImageView = (ImageView) view.findViewById(R.id.cover_imageView);
        TextView numberTextView = (TextView) view.findViewById(R.id.number_textView);
        TextView titleTextView = (TextView) view.findViewById(R.id.title_textView);

        titleTextView.setText(model.getTitle());
        // The picture count gets a P suffix, so an album of 12 images shows 12P; a null album list
        // shows 0P.
        numberTextView.setText((model.getImageAlbumList() != null ? model.getImageAlbumList().size() : 0)
                                + "P");

        // 图集ICON
        final String coverImageUrl = model.getCoverImageUrl();
        // With no cover URL no load is started and the ImageView is left as it was.
        if (!TextUtils.isEmpty(coverImageUrl)) {
            Glide.with(getContext())
                    .load(coverImageUrl)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(coverImageView);
        }

        // The listener is replaced on each bind so a click always reports the model this cell
        // currently shows; fast repeat taps are dropped.
        coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if (onImagesClickListener != null) {
                    onImagesClickListener.onImagesClick(model);
                }
            }
        });
    }

    /**
     * 点击图集的监听接口
     */
    public interface OnImagesClickListener {
        void onImagesClick(ImagesPosts returnBean);
    }

    /**
     * 给点击实体设置点击监听
     * @param onImagesClickListener 点击实体的监听事件
     */
    public void setOnImagesClickListener(final @Nullable OnImagesClickListener onImagesClickListener) {
        // Accepts null to stop delivering clicks.
        this.onImagesClickListener = onImagesClickListener;
    }

}
