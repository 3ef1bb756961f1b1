/*
 * Binds the seven views of a message-board row to StarHomeMessageBoardAdapter.ViewHolder and later
 * releases them. The constructor stores the holder in target and fills every field from the row
 * view. unbind reads target once, clears it, then nulls the same seven fields, so both lists must
 * change together when a view is added.
 */
package com.belriria.hzt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

/**
 * Binds each ViewHolder field to the view with the matching id in the row layout. Every view is
 * required, so a layout without one of these ids fails at bind time rather than leaving a field
 * null.
 */
public class StarHomeMessageBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private StarHomeMessageBoardAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, because it reads views from the row.
   */
  @UiThread
  public StarHomeMessageBoardAdapter$ViewHolder_ViewBinding(StarHomeMessageBoardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nicknameTextView'", TextView.class);
    // The cast follows the field type, so nickname_layout must be a RelativeLayout in the row
    // layout.
    target.nicknameLayout = Utils.findRequiredViewAsType(source, R.id.nickname_layout, "field 'nicknameLayout'", RelativeLayout.class);
    // The cast follows the field type, so the view behind this id must be a TextView, whatever its
    // name suggests.
    target.landlordReplyImageView = Utils.findRequiredViewAsType(source, R.id.landlord_reply_imageView, "field 'landlordReplyImageView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
    // The divider is a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.landlordReplyTextView = Utils.findRequiredViewAsType(source, R.id.landlord_reply_textView, "field 'landlordReplyTextView'", TextView.class);
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    StarHomeMessageBoardAdapter.ViewHolder target = this.target;
    // A binding can be unbound once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nicknameTextView = null;
    target.nicknameLayout = null;
    target.landlordReplyImageView = null;
    target.contentTextView = null;
    target.divider = null;
    target.landlordReplyTextView = null;
  }
}
