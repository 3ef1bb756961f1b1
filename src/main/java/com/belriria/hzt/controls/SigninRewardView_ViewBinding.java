package com.belriria.hzt.controls;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

/**
 * Looks up reward_layout by id and assigns it to rewardLayout. unbind clears that reference.
 */
public class SigninRewardView$$ViewBinder<T extends SigninRewardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_layout, "field 'rewardLayout'");
    target.rewardLayout = finder.castView(view, R.id.reward_layout, "field 'rewardLayout'");
  }

  @Override public void unbind(T target) {
    target.rewardLayout = null;
  }
}
