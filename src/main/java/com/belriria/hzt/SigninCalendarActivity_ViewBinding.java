/*
 * Connects SigninCalendarActivity's twelve view fields to its layout when constructed and releases
 * them on unbind. Each instance binds once and may be unbound once, after which all of the
 * activity's bound fields are null.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.SigninCalendarView;
import com.belriria.hzt.controls.SigninRewardView;
import com.belriria.hzt.controls.TitleBar;

/**
 * Each instance serves one binding of one activity and keeps the only reference to the target that
 * unbind needs.
 */
public class SigninCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private SigninCalendarActivity target;

  @UiThread
  public SigninCalendarActivity_ViewBinding(SigninCalendarActivity target) {
    // Searches from the window's decor view, which covers the whole content view the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required: if an id is absent from the layout, findRequiredView throws with the
   * field name, so no bound field is left null. The layout must be set before this runs.
   */
  @UiThread
  public SigninCalendarActivity_ViewBinding(SigninCalendarActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.continuousSigninLabel = Utils.findRequiredViewAsType(source, R.id.continuous_signin_label, "field 'continuousSigninLabel'", TextView.class);
    target.signinRulesLabel = Utils.findRequiredViewAsType(source, R.id.signin_rules_label, "field 'signinRulesLabel'", TextView.class);
    target.continuousSigninDaysTextView = Utils.findRequiredViewAsType(source, R.id.continuous_signin_days_textView, "field 'continuousSigninDaysTextView'", TextView.class);
    target.thisDaySigninRankingTextView = Utils.findRequiredViewAsType(source, R.id.this_day_signin_ranking_textView, "field 'thisDaySigninRankingTextView'", TextView.class);
    target.continuousSigninLayout = Utils.findRequiredViewAsType(source, R.id.continuous_signin_layout, "field 'continuousSigninLayout'", RelativeLayout.class);
    // resigninButton is bound as a TextView, so any TextView subclass with that id also satisfies
    // the cast.
    target.resigninButton = Utils.findRequiredViewAsType(source, R.id.resignin_button, "field 'resigninButton'", TextView.class);
    // line is declared as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.signinCalendarView = Utils.findRequiredViewAsType(source, R.id.signin_calendar_view, "field 'signinCalendarView'", SigninCalendarView.class);
    target.signinRewardView = Utils.findRequiredViewAsType(source, R.id.signin_reward_view, "field 'signinRewardView'", SigninRewardView.class);
    // scrollView must be a ScrollView or a subclass; a different container with that id fails the
    // cast at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  /**
   * Clears every bound field so the activity no longer holds its views; any use of a field after
   * this meets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SigninCalendarActivity target = this.target;
    // A second unbind throws instead of being ignored, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder forgets the activity before clearing its fields, so this object holds no path
    // back to it.
    this.target = null;

    target.titleBar = null;
    target.continuousSigninLabel = null;
    target.signinRulesLabel = null;
    target.continuousSigninDaysTextView = null;
    target.thisDaySigninRankingTextView = null;
    target.continuousSigninLayout = null;
    target.resigninButton = null;
    target.line = null;
    target.signinCalendarView = null;
    target.signinRewardView = null;
    target.scrollView = null;
    target.preloadingView = null;
  }
}
