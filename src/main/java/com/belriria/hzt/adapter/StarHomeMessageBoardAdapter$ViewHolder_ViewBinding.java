package com.belriria.hzt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

/**
 * Binds each ViewHolder field to the view with the matching id in the row layout. Every view is
 * required, so a layout without one of these ids fails at bind time rather than leaving a field
 * null.
 */
public class StarHomeMessageBoardAdapter$ViewHolder$$ViewBinder<T extends StarHomeMessageBoardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_imageView, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.icon_imageView, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.nickname_textView, "field 'nicknameTextView'");
    target.nicknameTextView = finder.castView(view, R.id.nickname_textView, "field 'nicknameTextView'");
    view = finder.findRequiredView(source, R.id.nickname_layout, "field 'nicknameLayout'");
    target.nicknameLayout = finder.castView(view, R.id.nickname_layout, "field 'nicknameLayout'");
    view = finder.findRequiredView(source, R.id.landlord_reply_imageView, "field 'landlordReplyImageView'");
    // The cast follows the field type, so the view behind this id must be a TextView, whatever its
    // name suggests.
    target.landlordReplyImageView = finder.castView(view, R.id.landlord_reply_imageView, "field 'landlordReplyImageView'");
    view = finder.findRequiredView(source, R.id.content_textView, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_textView, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider is a plain View, so no cast is needed.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.landlord_reply_textView, "field 'landlordReplyTextView'");
    target.landlordReplyTextView = finder.castView(view, R.id.landlord_reply_textView, "field 'landlordReplyTextView'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.iconImageView = null;
    target.nicknameTextView = null;
    target.nicknameLayout = null;
    target.landlordReplyImageView = null;
    target.contentTextView = null;
    target.divider = null;
    target.landlordReplyTextView = null;
  }
}
