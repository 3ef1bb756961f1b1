/*
 * Fills SigninCalendarView's three view fields from its layout and clears them in unbind. The
 * one-argument constructor searches the target itself, so the ids must lie inside that view's own
 * hierarchy. unbind may run once; a second call throws.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class SigninCalendarView_ViewBinding implements Unbinder {
  private SigninCalendarView target;

  @UiThread
  public SigninCalendarView_ViewBinding(SigninCalendarView target) {
    // The target is both the object to fill and the view to search, which compiles only because
    // SigninCalendarView is a View.
    this(target, target);
  }

  @UiThread
  public SigninCalendarView_ViewBinding(SigninCalendarView target, View source) {
    this.target = target;

    target.currentDateTextView = Utils.findRequiredViewAsType(source, R.id.current_date_textView, "field 'currentDateTextView'", TextView.class);
    target.continuousSigninDaysOfMonthTextView = Utils.findRequiredViewAsType(source, R.id.continuous_signin_days_of_month_textView, "field 'continuousSigninDaysOfMonthTextView'", TextView.class);
    // Typed as GridLayout, so the view with this id must be one or binding fails.
    target.signinCalendarGridView = Utils.findRequiredViewAsType(source, R.id.signin_calendar_gridView, "field 'signinCalendarGridView'", GridLayout.class);
  }

  /**
   * Clears the bound fields so the target no longer refers to those views after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    SigninCalendarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentDateTextView = null;
    target.continuousSigninDaysOfMonthTextView = null;
    target.signinCalendarGridView = null;
  }
}
