/*
 * Lets the post picture browser reuse PhotoShowPagerAdapter, with ImageModel turning a post
 * image's small and medium URLs into one page's thumbnail and full image.
 */
package com.belriria.hzt.adapter;

import android.content.Context;

import java.util.List;

/**
 * 帖子大图浏览的 ViewPager 适配器: 先显示小图, 再显示中图.
 */
public class BigPictureShowPagerAdapter extends PhotoShowPagerAdapter {

    public BigPictureShowPagerAdapter(Context context, List<ImageModel> dataSource) {
        super(context, dataSource);
    }

    public static class ImageModel extends ImageDataSource {
        /**
         * @param isGif GIF 图片由 Glide 自己识别并播放.
         */
        public ImageModel(String smallImageUrl, String mediumImageUrl, boolean isGif) {
            // The small URL becomes the thumbnail that is shown first, and the medium URL the
            // image that replaces it.
            super(smallImageUrl, mediumImageUrl);
        }
    }
}
