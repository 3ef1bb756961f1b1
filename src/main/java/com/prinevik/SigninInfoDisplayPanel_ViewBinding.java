/*
 * Wires a SigninInfoDisplayPanel to its popup layout. The constructor resolves ten ids and writes
 * the views into the panel's fields. unbind nulls the same ten fields and the binding's own
 * reference to the panel. One binding object serves one bind and one unbind, so binding again
 * needs a new binding object.
 */
package com.prinevik;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class SigninInfoDisplayPanel_ViewBinding implements Unbinder {
  /**
   * The only link to the panel; unbind reads it once into a local and then clears it.
   */
  private SigninInfoDisplayPanel target;

  /**
   * Runs on the main thread, after the panel's layout has been inflated into source.
   */
  @UiThread
  public SigninInfoDisplayPanel_ViewBinding(SigninInfoDisplayPanel target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description when the id is absent from the
    // source view. Every id here must therefore exist in the inflated popup layout.
    // castView converts the found view to the field's declared type. A layout view of another type
    // fails here instead of later.
    target.continuousSigninDaysTextView = Utils.findRequiredViewAsType(source, R.id.continuous_signin_days_textView, "field 'continuousSigninDaysTextView'", TextView.class);
    target.expTextView = Utils.findRequiredViewAsType(source, R.id.exp_textView, "field 'expTextView'", TextView.class);
    target.signinExpImageView = Utils.findRequiredViewAsType(source, R.id.signin_exp_imageView, "field 'signinExpImageView'", TextView.class);
    target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.textView_label, "field 'textViewLabel'", TextView.class);
    target.vipAddition = Utils.findRequiredViewAsType(source, R.id.vip_addition, "field 'vipAddition'", TextView.class);
    target.vipAdditionLayout = Utils.findRequiredViewAsType(source, R.id.vip_addition_layout, "field 'vipAdditionLayout'", RelativeLayout.class);
    target.lookingMoreTextView = Utils.findRequiredViewAsType(source, R.id.looking_more_textView, "field 'lookingMoreTextView'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    // popLayout and rootLayout are separate lookups, so both ids must be present in the layout.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  /**
   * Drops every view reference. The fields stay null until bind runs again, so nothing may touch
   * them in between.
   */
  @Override
  @CallSuper
  public void unbind() {
    SigninInfoDisplayPanel target = this.target;
    // Throws on a second call, so the owner must call unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure while clearing leaves the binding spent.
    this.target = null;

    // Every field set in the constructor must be cleared here as well, or the panel keeps that
    // view after unbind.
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
