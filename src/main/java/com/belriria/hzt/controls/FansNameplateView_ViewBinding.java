/*
 * Connects a FansNameplateView's annotated fields to views found in a separately inflated layout,
 * and later releases them. The constructor runs when the popup binds against its root layout. It
 * looks up each id under source and writes the typed view into the matching field of the target,
 * so those fields must be visible from this package. unbind() clears every field and the stored
 * target, and a second call fails.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansNameplateView_ViewBinding implements Unbinder {
  private FansNameplateView target;

  @UiThread
  public FansNameplateView_ViewBinding(FansNameplateView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or if the view is
    // not of the given class. The quoted field name appears in that message, which points to the
    // field that failed.
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.userIcon_imageView, "field 'userIconImageView'", CircleImageView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nicknameTextView'", TextView.class);
    target.levelTitleTextView = Utils.findRequiredViewAsType(source, R.id.level_title_textView, "field 'levelTitleTextView'", TextView.class);
    target.nameplateId = Utils.findRequiredViewAsType(source, R.id.nameplate_id, "field 'nameplateId'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textView, "field 'dateTextView'", TextView.class);
    target.achievementLayout = Utils.findRequiredViewAsType(source, R.id.achievement_layout, "field 'achievementLayout'", LinearLayout.class);
    target.showOffButton = Utils.findRequiredViewAsType(source, R.id.show_off_button, "field 'showOffButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansNameplateView target = this.target;
    // A null target means unbind already ran. Throwing instead of returning makes a double release
    // visible rather than silently ignored.
    if (target == null) {
    	throw new IllegalStateException("Bindings already cleared.");
		}
    // The target is cleared before its fields, so any later unbind call hits the check above.
    this.target = null;

    target.userIconImageView = null;
    target.nicknameTextView = null;
    target.levelTitleTextView = null;
    target.nameplateId = null;
    target.dateTextView = null;
    target.achievementLayout = null;
    target.showOffButton = null;
    target.cancelButton = null;
    target.popLayout = null;
  }
}
