/*
 * Connects one first-cell row view to a FirstCellViewHolder and later disconnects it. The
 * constructor looks up each child view by id in the row and stores it in the matching holder
 * field. unbind() sets those fields back to null. Calling unbind() a second time throws instead of
 * silently doing nothing, so a double release shows up at once.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the holder between binding and release. It implements Butter Knife's Unbinder so callers
 * can release the views through that interface.
 */
public class GiveFlowerListAdapter$FirstCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). The null value is what marks the bindings
   * as cleared.
   */
  private GiveFlowerListAdapter.FirstCellViewHolder target;

  /**
   * Each lookup fails at once if the id is absent from source or the view has another type, so a
   * layout missing any of these eight ids cannot produce a half-bound holder.
   */
  @UiThread
  public GiveFlowerListAdapter$FirstCellViewHolder_ViewBinding(GiveFlowerListAdapter.FirstCellViewHolder target,
      View source) {
    this.target = target;

    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.userIcon_imageView, "field 'userIconImageView'", CircleImageView.class);
    target.crownIcon = Utils.findRequiredViewAsType(source, R.id.crown_icon, "field 'crownIcon'", ImageView.class);
    target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIcon_layout, "field 'userIconLayout'", RelativeLayout.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nicknameTextView'", TextView.class);
    target.userLeveIconImageView = Utils.findRequiredViewAsType(source, R.id.user_leve_icon_imageView, "field 'userLeveIconImageView'", ImageView.class);
    target.achievementIcon = Utils.findRequiredViewAsType(source, R.id.achievement_icon, "field 'achievementIcon'", ImageView.class);
    target.nicknameLayout = Utils.findRequiredViewAsType(source, R.id.nickname_layout, "field 'nicknameLayout'", RelativeLayout.class);
    target.flowerNumberTextView = Utils.findRequiredViewAsType(source, R.id.flower_number_textView, "field 'flowerNumberTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before the holder's fields, so a
    // repeated call takes the exception path.
    GiveFlowerListAdapter.FirstCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views.
    target.userIconImageView = null;
    target.crownIcon = null;
    target.userIconLayout = null;
    target.nicknameTextView = null;
    target.userLeveIconImageView = null;
    target.achievementIcon = null;
    target.nicknameLayout = null;
    target.flowerNumberTextView = null;
  }
}
