package com.belriria.hzt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.SigninCalendarView;
import com.belriria.hzt.controls.SigninRewardView;
import com.belriria.hzt.controls.TitleBar;

public class SigninCalendarActivity$$ViewBinder<T extends SigninCalendarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: if an id is absent from the layout, findRequiredView throws with the
   * field name, so no bound field is left null. The layout must be set before this runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.continuous_signin_label, "field 'continuousSigninLabel'");
    target.continuousSigninLabel = finder.castView(view, R.id.continuous_signin_label, "field 'continuousSigninLabel'");
    view = finder.findRequiredView(source, R.id.signin_rules_label, "field 'signinRulesLabel'");
    target.signinRulesLabel = finder.castView(view, R.id.signin_rules_label, "field 'signinRulesLabel'");
    view = finder.findRequiredView(source, R.id.continuous_signin_days_textView, "field 'continuousSigninDaysTextView'");
    target.continuousSigninDaysTextView = finder.castView(view, R.id.continuous_signin_days_textView, "field 'continuousSigninDaysTextView'");
    view = finder.findRequiredView(source, R.id.this_day_signin_ranking_textView, "field 'thisDaySigninRankingTextView'");
    target.thisDaySigninRankingTextView = finder.castView(view, R.id.this_day_signin_ranking_textView, "field 'thisDaySigninRankingTextView'");
    view = finder.findRequiredView(source, R.id.continuous_signin_layout, "field 'continuousSigninLayout'");
    target.continuousSigninLayout = finder.castView(view, R.id.continuous_signin_layout, "field 'continuousSigninLayout'");
    view = finder.findRequiredView(source, R.id.resignin_button, "field 'resigninButton'");
    target.resigninButton = finder.castView(view, R.id.resignin_button, "field 'resigninButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it needs no cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.signin_calendar_view, "field 'signinCalendarView'");
    target.signinCalendarView = finder.castView(view, R.id.signin_calendar_view, "field 'signinCalendarView'");
    view = finder.findRequiredView(source, R.id.signin_reward_view, "field 'signinRewardView'");
    target.signinRewardView = finder.castView(view, R.id.signin_reward_view, "field 'signinRewardView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.preloadingView, "field 'preloadingView'");
    target.preloadingView = finder.castView(view, R.id.preloadingView, "field 'preloadingView'");
  }

  /**
   * Clears every bound field so the activity no longer holds its views; any use of a field after
   * this meets null.
   */
  @Override public void unbind(T target) {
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
