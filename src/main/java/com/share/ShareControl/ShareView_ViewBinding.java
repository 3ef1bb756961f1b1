/*
 * Binds the views of a ShareView's layout to its fields and unbinds them again. The constructor
 * looks up each required view by id in the source view, type-checks it, and stores it on the
 * target. unbind may be called once; it releases the target and the views.
 */
package com.share.ShareControl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class ShareView_ViewBinding implements Unbinder {
    private ShareView target;

    @UiThread
    public ShareView_ViewBinding(ShareView target, View source) {
        this.target = target;

        // castView checks the view against the field's type. The quoted string only names the
        // field in the error message.
        target.wechatCircleTextView = Utils.findRequiredViewAsType(source, R.id.wechatCircle_TextView, "field 'wechatCircleTextView'", TextView.class);
        // Every lookup is required, so a layout that lacks any of these ids fails here, when the
        // binding is built, rather than later with a null field.
        target.wechatFriendTextView = Utils.findRequiredViewAsType(source, R.id.wechatFriend_TextView, "field 'wechatFriendTextView'", TextView.class);
        target.sinaTextView = Utils.findRequiredViewAsType(source, R.id.sina_TextView, "field 'sinaTextView'", TextView.class);
        target.qqZoneTextView = Utils.findRequiredViewAsType(source, R.id.qqZone_TextView, "field 'qqZoneTextView'", TextView.class);
        target.qqFriendTextView = Utils.findRequiredViewAsType(source, R.id.qqFriend_TextView, "field 'qqFriendTextView'", TextView.class);
        target.connectTextView = Utils.findRequiredViewAsType(source, R.id.connect_TextView, "field 'connectTextView'", TextView.class);
        target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancel_textView, "field 'cancelTextView'", TextView.class);
        // popLayout is checked as a LinearLayout, unlike the TextViews above it. Changing its tag
        // in the layout file breaks this lookup.
        target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareView target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the binding no longer refers to the
        // ShareView even while the fields below are being reset.
        this.target = null;

        // Clears every bound field so the target no longer holds the view hierarchy. The fields
        // are null after this.
        target.wechatCircleTextView = null;
        target.wechatFriendTextView = null;
        target.sinaTextView = null;
        target.qqZoneTextView = null;
        target.qqFriendTextView = null;
        target.connectTextView = null;
        target.cancelTextView = null;
        target.popLayout = null;
    }
}
