/*
 * Wires a GuestBookListAdapter.ViewHolder to the views of one row. The constructor looks up
 * fourteen views in source by id and stores each one in the matching holder field. unbind later
 * nulls every one of those fields. The instance keeps the holder in target between the two calls,
 * so unbind must follow construction and can succeed only once. Lookups go through Butter Knife's
 * Utils, which throws an exception naming the field when an id is missing or the view has the
 * wrong type.
 */
package com.belriria.hzt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class GuestBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private GuestBookListAdapter.ViewHolder target;

  @UiThread
  public GuestBookListAdapter$ViewHolder_ViewBinding(GuestBookListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mark is kept as a plain View, so it is only checked for presence; every other lookup below
    // also casts to the stated widget class.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.iconIsHztVisit = Utils.findRequiredViewAsType(source, R.id.icon_is_hzt_visit, "field 'iconIsHztVisit'", ImageView.class);
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.userIcon_imageView, "field 'userIconImageView'", ImageView.class);
    target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIcon_layout, "field 'userIconLayout'", RelativeLayout.class);
    target.replyButton = Utils.findRequiredViewAsType(source, R.id.reply_button, "field 'replyButton'", ImageView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nicknameTextView'", TextView.class);
    target.achievementIcon = Utils.findRequiredViewAsType(source, R.id.achievement_icon, "field 'achievementIcon'", ImageView.class);
    target.nicknameLayout = Utils.findRequiredViewAsType(source, R.id.nickname_layout, "field 'nicknameLayout'", RelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
    target.replyTextView = Utils.findRequiredViewAsType(source, R.id.reply_textView, "field 'replyTextView'", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.guestBookListLayout = Utils.findRequiredViewAsType(source, R.id.guest_book_list_layout, "field 'guestBookListLayout'", RelativeLayout.class);
    target.cellGuestBookLayout = Utils.findRequiredViewAsType(source, R.id.cell_guest_book_layout, "field 'cellGuestBookLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestBookListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops referencing the holder while the
    // local copy is used below.
    this.target = null;

    // Nulling each field drops the holder's references to the row views, so the views are not kept
    // alive through it.
    target.mark = null;
    target.iconIsHztVisit = null;
    target.userIconImageView = null;
    target.userIconLayout = null;
    target.replyButton = null;
    target.nicknameTextView = null;
    target.achievementIcon = null;
    target.nicknameLayout = null;
    target.timeTextView = null;
    target.contentTextView = null;
    target.replyTextView = null;
    target.replyLayout = null;
    target.guestBookListLayout = null;
    target.cellGuestBookLayout = null;
  }
}
