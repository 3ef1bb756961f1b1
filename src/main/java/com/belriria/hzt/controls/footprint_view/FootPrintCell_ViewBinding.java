/*
 * Fills FootPrintCell's five bound view fields from its inflated layout and later clears them. The
 * one-argument constructor searches the cell itself, and the two-argument form searches a given
 * source view.
 */
package com.belriria.hzt.controls.footprint_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class FootPrintCell_ViewBinding implements Unbinder {
    private FootPrintCell target;

    @UiThread
    public FootPrintCell_ViewBinding(FootPrintCell target) {
        // Makes the cell its own source, so its layout must already be inflated into it.
        this(target, target);
    }

    @UiThread
    public FootPrintCell_ViewBinding(FootPrintCell target, View source) {
        this.target = target;

        // Each lookup is a required one, so a layout without any of these ids makes construction
        // fail instead of leaving a null field.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FootPrintCell target = this.target;
        // The target reference is cleared before the fields are, so a second call to unbind throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.iconImageView = null;
        target.timeTextView = null;
        target.rootLayout = null;
        target.lineRight = null;
    }
}
