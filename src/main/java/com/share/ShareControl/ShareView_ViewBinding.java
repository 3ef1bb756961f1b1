package com.share.ShareControl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class ShareView$$ViewBinder<T extends ShareView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wechatCircle_TextView, "field 'wechatCircleTextView'");
        // castView checks the view against the field's type. The quoted string only names the
        // field in the error message.
        target.wechatCircleTextView = finder.castView(view, R.id.wechatCircle_TextView, "field 'wechatCircleTextView'");
        view = finder.findRequiredView(source, R.id.wechatFriend_TextView, "field 'wechatFriendTextView'");
        target.wechatFriendTextView = finder.castView(view, R.id.wechatFriend_TextView, "field 'wechatFriendTextView'");
        view = finder.findRequiredView(source, R.id.sina_TextView, "field 'sinaTextView'");
        target.sinaTextView = finder.castView(view, R.id.sina_TextView, "field 'sinaTextView'");
        view = finder.findRequiredView(source, R.id.qqZone_TextView, "field 'qqZoneTextView'");
        target.qqZoneTextView = finder.castView(view, R.id.qqZone_TextView, "field 'qqZoneTextView'");
        view = finder.findRequiredView(source, R.id.qqFriend_TextView, "field 'qqFriendTextView'");
        target.qqFriendTextView = finder.castView(view, R.id.qqFriend_TextView, "field 'qqFriendTextView'");
        view = finder.findRequiredView(source, R.id.connect_TextView, "field 'connectTextView'");
        target.connectTextView = finder.castView(view, R.id.connect_TextView, "field 'connectTextView'");
        view = finder.findRequiredView(source, R.id.cancel_textView, "field 'cancelTextView'");
        target.cancelTextView = finder.castView(view, R.id.cancel_textView, "field 'cancelTextView'");
        view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
        target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
    }

    @Override
    public void unbind(T target) {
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
