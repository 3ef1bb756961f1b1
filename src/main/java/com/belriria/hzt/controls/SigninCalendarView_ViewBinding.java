package com.belriria.hzt.controls;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class SigninCalendarView$$ViewBinder<T extends SigninCalendarView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_date_textView, "field 'currentDateTextView'");
    target.currentDateTextView = finder.castView(view, R.id.current_date_textView, "field 'currentDateTextView'");
    view = finder.findRequiredView(source, R.id.continuous_signin_days_of_month_textView, "field 'continuousSigninDaysOfMonthTextView'");
    target.continuousSigninDaysOfMonthTextView = finder.castView(view, R.id.continuous_signin_days_of_month_textView, "field 'continuousSigninDaysOfMonthTextView'");
    view = finder.findRequiredView(source, R.id.signin_calendar_gridView, "field 'signinCalendarGridView'");
    target.signinCalendarGridView = finder.castView(view, R.id.signin_calendar_gridView, "field 'signinCalendarGridView'");
  }

  /**
   * Clears the bound fields so the target no longer refers to those views after unbind.
   */
  @Override public void unbind(T target) {
    target.currentDateTextView = null;
    target.continuousSigninDaysOfMonthTextView = null;
    target.signinCalendarGridView = null;
  }
}
