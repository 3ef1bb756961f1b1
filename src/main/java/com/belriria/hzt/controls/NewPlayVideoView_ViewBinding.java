/*
 * Connects NewPlayVideoView's cover ImageView and duration TextView to views found by id, and
 * nulls both references on unbind.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class NewPlayVideoView_ViewBinding implements Unbinder {
    private NewPlayVideoView target;

    /**
     * The control is its own search root, because it inflates its layout directly into itself.
     */
    @UiThread
    public NewPlayVideoView_ViewBinding(NewPlayVideoView target) {
        this(target, target);
    }

    @UiThread
    public NewPlayVideoView_ViewBinding(NewPlayVideoView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view is of
        // another class.
        target.overImageView = Utils.findRequiredViewAsType(source, R.id.overImageView, "field 'overImageView'", ImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlayVideoView target = this.target;
        // The first unbind nulls target, so any later call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overImageView = null;
        target.timeTextView = null;
    }
}
