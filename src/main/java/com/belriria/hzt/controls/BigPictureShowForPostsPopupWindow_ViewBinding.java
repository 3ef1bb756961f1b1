/*
 * Binds the big picture popup's image pager, page label, download button and size label from its
 * content view, and clears them on unbind. target links the constructor to unbind and is null
 * afterwards, so a second unbind throws.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class BigPictureShowForPostsPopupWindow_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind.
     */
    private BigPictureShowForPostsPopupWindow target;

    /* Called to find views and bind them to fields in your ViewHolder */
    @UiThread
    public BigPictureShowForPostsPopupWindow_ViewBinding(BigPictureShowForPostsPopupWindow target, View source) {
        this.target = target;

        // The layout must declare HackyViewPager for big_picture_viewPager, or castView throws.
        target.bigPictureViewPager = Utils.findRequiredViewAsType(source, R.id.big_picture_viewPager, "field 'bigPictureViewPager'", HackyViewPager.class);
        // Each lookup casts to the field's type, so these three ids must be a TextView, a Button
        // and a TextView in the layout.
        target.pageTextView = Utils.findRequiredViewAsType(source, R.id.page_textView, "field 'pageTextView'", TextView.class);
        target.largeImageDownloadButton = Utils.findRequiredViewAsType(source, R.id.large_image_download_button, "field 'largeImageDownloadButton'", Button.class);
        target.largeImageSizeTextView = Utils.findRequiredViewAsType(source, R.id.large_image_size_textView, "field 'largeImageSizeTextView'", TextView.class);
    }

    /* Called when a view is destroyed */
    @Override
    @CallSuper
    public void unbind() {
        BigPictureShowForPostsPopupWindow target = this.target;
        // Once target has been cleared, any further unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all four fields. Any popup method that touches these views afterwards meets null.
        target.bigPictureViewPager = null;
        target.pageTextView = null;
        target.largeImageDownloadButton = null;
        target.largeImageSizeTextView = null;
    }
}
