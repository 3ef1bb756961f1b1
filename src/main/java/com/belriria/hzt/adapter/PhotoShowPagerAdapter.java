/*
 * Pages through images in a ViewPager, with one zoomable PhotoView per page. instantiateItem loads
 * each page's full image and shows its thumbnail while that load runs. Taps and long presses on
 * any page go to two optional listeners held by the adapter. changeDataSource swaps the list, and
 * because getItemPosition always returns POSITION_NONE, every page is rebuilt from the new list.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片浏览的 ViewPager 适配器: 每页一个可缩放的 PhotoView, 先显示缩略图, 再显示大图.
 */
public class PhotoShowPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Starts as an empty list, so getCount returns 0 when the one-argument constructor is used and
     * no data has been set yet.
     */
    private List<? extends ImageDataSource> dataSource = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnLongClickListener onLongClickListener;

    public PhotoShowPagerAdapter(Context context) {
        this.context = context;
    }

    public PhotoShowPagerAdapter(Context context, List<? extends ImageDataSource> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * 一页的图片: 缩略图 url 和大图 url (也可以是本地路径).
     */
    public static class ImageDataSource {
        /**
         * Read directly by instantiateItem; nothing else exposes these two fields.
         */
        private final String thumbnailUrl;
        private final String imageUrl;

        public ImageDataSource(String thumbnailUrl, String imageUrl) {
            this.thumbnailUrl = thumbnailUrl;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * The list is held, not copied, so later changes to it appear only after this method or
     * another notifyDataSetChanged call.
     */
    public void changeDataSource(List<? extends ImageDataSource> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the PhotoView itself, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageDataSource image = dataSource.get(position);
        PhotoView photoView = new PhotoView(context);
        // The thumbnail request runs alongside the full request and shows until the full image is
        // ready; ALL puts both in the disk cache.
        Glide.with(context)
                .load(image.imageUrl)
                .thumbnail(Glide.with(context).load(image.thumbnailUrl))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);
        // A single tap on the photo reaches onItemClick, and no page index is passed with it.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when no listener is set, so the long press is not consumed.
                return onLongClickListener != null && onLongClickListener.onLongClick(v);
            }
        });
        // Added at full size, and the same view is returned as this page's key.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据源变化 (例如删除了一张) 后所有页重新创建
        return POSITION_NONE;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnLongClickListener {
        boolean onLongClick(View v);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
}
