/*
 * Connects the dialog's four view fields to views found by id, and clears them again; the lookup
 * root is the window's decor view unless another root is passed in.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class UserPermissionsDisabledDialog_ViewBinding implements Unbinder {
    private UserPermissionsDisabledDialog target;

    @UiThread
    public UserPermissionsDisabledDialog_ViewBinding(UserPermissionsDisabledDialog target) {
        // The decor view holds whatever setContentView installed, so this form only finds the
        // views once the layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPermissionsDisabledDialog_ViewBinding(UserPermissionsDisabledDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error message.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
        target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPermissionsDisabledDialog target = this.target;
        // A second unbind is an error, because the target reference was already dropped on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.contentTextView = null;
        target.cancelButton = null;
        target.popLayout = null;
    }
}
