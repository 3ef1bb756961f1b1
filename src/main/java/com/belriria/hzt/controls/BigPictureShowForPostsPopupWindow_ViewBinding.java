package com.belriria.hzt.controls;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class BigPictureShowForPostsPopupWindow$$ViewBinder<T extends BigPictureShowForPostsPopupWindow> implements ButterKnife.ViewBinder<T> {

    /* Called to find views and bind them to fields in your ViewHolder */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.big_picture_viewPager, "field 'bigPictureViewPager'");
        // The layout must declare HackyViewPager for big_picture_viewPager, or castView throws.
        target.bigPictureViewPager = (HackyViewPager) finder.castView(view, R.id.big_picture_viewPager, "field 'bigPictureViewPager'");

        view = (View) finder.findRequiredView(source, R.id.page_textView, "field 'pageTextView'");
        target.pageTextView = (TextView) finder.castView(view, R.id.page_textView, "field 'pageTextView'");


        view = (View) finder.findRequiredView(source, R.id.large_image_download_button, "field 'largeImageDownloadButton'");
        target.largeImageDownloadButton = (Button) finder.castView(view, R.id.large_image_download_button, "field 'largeImageDownloadButton'");

        view = (View) finder.findRequiredView(source, R.id.large_image_size_textView, "field 'largeImageSizeTextView'");
        target.largeImageSizeTextView = (TextView) finder.castView(view, R.id.large_image_size_textView, "field 'largeImageSizeTextView'");
    }

    /* Called when a view is destroyed */
    @Override
    public void unbind(T target) {
        // Clears all four fields. Any popup method that touches these views afterwards meets null.
        target.bigPictureViewPager = null;
        target.pageTextView = null;
        target.largeImageDownloadButton = null;
        target.largeImageSizeTextView = null;
    }
}
