/*
 * Shows a star's resources as a grid of square thumbnails, three to a list row, by mapping each
 * row position to three consecutive items. getCount turns the item count into rows; getView builds
 * a row's three image views once when it inflates the row, then on every call fills or hides each
 * slot; initializeCell loads one thumbnail and sets its tap handler. The optional listener is read
 * at tap time.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.OtherTools;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.views.SimpleBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.StarResourceHomepage.StarResource;

import java.util.List;

/**
 * 明星的图片列表适配器
 */
public class StarImageListAdapter extends SimpleBaseAdapter<StarResource> {

    /**
     * Null means image taps do nothing.
     */
    private OnImagesClickListener onImagesClickListener;

    public StarImageListAdapter(Context context) {
        super(context);
    }

    public StarImageListAdapter(Context context,List<StarResource> dataSource) {
        super(context, dataSource);
    }

    @Override
    public int getCount() {
        if (getDataSource() == null) {
            return 0;
        } else {
            // Rows are the item count divided by 3, rounded up: 7 items gives 2 + 1 = 3 rows, the
            // last showing one image.
            return (getDataSource().size()/3) + (getDataSource().size()%3!=0?1:0);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.cell_star_image_list_row, parent, false);
            // 每行3列, 根据屏幕宽度计算每列宽度

            LinearLayout rowLinearLayout = (LinearLayout) convertView.findViewById(R.id.row_linearLayout);
            // Screen width minus the two 1dp gaps, split three ways; with a 1080 px screen and 6
            // px for 2dp, each cell is 358 px square.
            int itemWidth = (OtherTools.getScreenWidthPixels() - SimpleDensityTools.dpToPx(2))/3;
            for (int i=0; i<3; i++) {
                ImageView imageView = new ImageView(getContext());
                // Ids 0 to 2 mark the column of each child.
                imageView.setId(i);

                ViewGroup.LayoutParams layoutParams =  new ViewGroup.LayoutParams(itemWidth, itemWidth);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(layoutParams);
                // Only columns 0 and 1 get the 1dp right and bottom margins, so the third column
                // sits flush at the edge.
                if (i < 2) {
                    // 0 1 间距1dp
                    linearLayoutParams.rightMargin = SimpleDensityTools.dpToPx(1);
                    linearLayoutParams.bottomMargin = SimpleDensityTools.dpToPx(1);
                }
                imageView.setLayoutParams(linearLayoutParams);
                rowLinearLayout.addView(imageView);
            }
        }

        LinearLayout rowLinearLayout = (LinearLayout) convertView.findViewById(R.id.row_linearLayout);
        for (int i=0; i<rowLinearLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) rowLinearLayout.getChildAt(i);
            // Slot i of row r shows item r*3+i; a null item is set INVISIBLE, which keeps its
            // width so the remaining images stay in their columns.
            StarResource m = getItem(position*3+i);
            imageView.setVisibility(m==null?View.INVISIBLE:View.VISIBLE);
            if (m != null) {
                initializeCell(imageView, m);
            }
        }
        return convertView;
    }

    /**初始化单个图片格子*/
    private void initializeCell(final ImageView imageView, final StarResource model) {
        String imageUrl = model.getThumbnailImageUrl();
        // An empty or null URL skips loading, but the tap handler is still set.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.color.default_images)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 不只缓存一个尺寸
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped; the listener gets the tapped view and its item.
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;
                if (onImagesClickListener != null) {
                    onImagesClickListener.onImagesClick(imageView, model);
                }
            }
        });
    }


    public interface OnImagesClickListener {
        void onImagesClick(View view, StarResource model);
    }

    public void setOnImagesClickListener(@Nullable OnImagesClickListener listener) {
        this.onImagesClickListener = listener;
    }
}
