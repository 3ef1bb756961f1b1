package com.prinevik;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class SigninInfoDisplayPanel$$ViewBinder<T extends com.prinevik.SigninInfoDisplayPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source view. Every id here must therefore exist in the inflated popup layout.
    view = finder.findRequiredView(source, R.id.continuous_signin_days_textView, "field 'continuousSigninDaysTextView'");
    // castView converts the found view to the field's declared type. A layout view of another type
    // fails here instead of later.
    target.continuousSigninDaysTextView = finder.castView(view, R.id.continuous_signin_days_textView, "field 'continuousSigninDaysTextView'");
    view = finder.findRequiredView(source, R.id.exp_textView, "field 'expTextView'");
    target.expTextView = finder.castView(view, R.id.exp_textView, "field 'expTextView'");
    view = finder.findRequiredView(source, R.id.signin_exp_imageView, "field 'signinExpImageView'");
    target.signinExpImageView = finder.castView(view, R.id.signin_exp_imageView, "field 'signinExpImageView'");
    view = finder.findRequiredView(source, R.id.textView_label, "field 'textViewLabel'");
    target.textViewLabel = finder.castView(view, R.id.textView_label, "field 'textViewLabel'");
    view = finder.findRequiredView(source, R.id.vip_addition, "field 'vipAddition'");
    target.vipAddition = finder.castView(view, R.id.vip_addition, "field 'vipAddition'");
    view = finder.findRequiredView(source, R.id.vip_addition_layout, "field 'vipAdditionLayout'");
    target.vipAdditionLayout = finder.castView(view, R.id.vip_addition_layout, "field 'vipAdditionLayout'");
    view = finder.findRequiredView(source, R.id.looking_more_textView, "field 'lookingMoreTextView'");
    target.lookingMoreTextView = finder.castView(view, R.id.looking_more_textView, "field 'lookingMoreTextView'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
    target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  /**
   * Drops every view reference. The fields stay null until bind runs again, so nothing may touch
   * them in between.
   */
  @Override public void unbind(T target) {
    target.continuousSigninDaysTextView = null;
    target.expTextView = null;
    target.signinExpImageView = null;
    target.textViewLabel = null;
    target.vipAddition = null;
    target.vipAdditionLayout = null;
    target.lookingMoreTextView = null;
    target.cancelButton = null;
    target.popLayout = null;
    target.rootLayout = null;
  }
}
