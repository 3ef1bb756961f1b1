/*
 * Connects the six views of a message row to the fields of MessageListAdapter.ViewHolder. The
 * constructor looks each view up by id in the row view and casts it to the field's type, and
 * unbind clears the same fields. target links the two calls and becomes null after unbind, so a
 * second unbind throws. The field lists in bind and unbind must stay in step when a view is added
 * or removed.
 */
package com.belriria.hzt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.ViewHolder target;

    /* Called to find views and bind them to fields in your ViewHolder */
    @UiThread
    public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
        // Kept only so that unbind knows which holder to clear.
        this.target = target;

        // findRequiredView throws if the id is absent. castView throws if the view is not the
        // field's type. The quoted field name is used in the error message.
        target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.userIcon_imageView, "field 'userIconImageView'", ImageView.class);
        target.postsContentTextView = Utils.findRequiredViewAsType(source, R.id.posts_content_textView, "field 'postsContentTextView'", TextView.class);
        target.postsImageImageView = Utils.findRequiredViewAsType(source, R.id.posts_image_imageView, "field 'postsImageImageView'", ImageView.class);
        target.publisherNicknameTextView = Utils.findRequiredViewAsType(source, R.id.publisherNickname_textView, "field 'publisherNicknameTextView'", TextView.class);
        target.commentContentTextView = Utils.findRequiredViewAsType(source, R.id.commentContent_textView, "field 'commentContentTextView'", TextView.class);
        target.commentPublishTimeTextView = Utils.findRequiredViewAsType(source, R.id.commentPublishTime_textView, "field 'commentPublishTimeTextView'", TextView.class);
    }

    /* Called when a view is destroyed */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is cleared, so the holder can still have its fields
        // nulled after this binding drops it.
        MessageListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field so the holder stops referencing the row's views. Using the holder
        // after this fails.
        target.userIconImageView = null;
        target.postsContentTextView = null;
        target.postsImageImageView = null;
        target.publisherNicknameTextView = null;
        target.commentContentTextView = null;
        target.commentPublishTimeTextView = null;
    }
}
