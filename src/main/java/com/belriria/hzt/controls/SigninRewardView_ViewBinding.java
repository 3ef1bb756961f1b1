/*
 * Binds the single rewardLayout field of SigninRewardView, from either the view itself or a given
 * source view, and unbind clears it once.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

/**
 * Looks up reward_layout by id and assigns it to rewardLayout. unbind clears that reference.
 */
public class SigninRewardView_ViewBinding implements Unbinder {
  private SigninRewardView target;

  @UiThread
  public SigninRewardView_ViewBinding(SigninRewardView target) {
    // Searches inside the target itself, so reward_layout must be among its own descendants.
    this(target, target);
  }

  @UiThread
  public SigninRewardView_ViewBinding(SigninRewardView target, View source) {
    this.target = target;

    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninRewardView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardLayout = null;
  }
}
