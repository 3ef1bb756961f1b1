/*
 * Connects a CommunityContentTipConfirmDialogFragment to the views of its layout. The constructor
 * finds seven views (the minus, plus and amount texts, the tip and cancel buttons, and two
 * layouts) and stores them in the fragment's fields. unbind clears them, and it can do so only
 * once.
 */
package com.lorrenex.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class CommunityContentTipConfirmDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null left afterwards is what the second-unbind
   * check reads.
   */
  private CommunityContentTipConfirmDialogFragment target;

  @UiThread
  public CommunityContentTipConfirmDialogFragment_ViewBinding(CommunityContentTipConfirmDialogFragment target, View source) {
    this.target = target;

    // findRequiredView fails when an ID is absent from the inflated layout, and its message names
    // the field.
    target.moneyNumberMinus = Utils.findRequiredViewAsType(source, R.id.money_number_minus, "field 'moneyNumberMinus'", TextView.class);
    target.moneyNumberPlus = Utils.findRequiredViewAsType(source, R.id.money_number_plus, "field 'moneyNumberPlus'", TextView.class);
    target.moneyNumber = Utils.findRequiredViewAsType(source, R.id.money_number, "field 'moneyNumber'", TextView.class);
    // Each lookup casts to the field's declared class, so a layout view of another kind fails at
    // bind time.
    target.tipNumberLayout = Utils.findRequiredViewAsType(source, R.id.tip_number_layout, "field 'tipNumberLayout'", RelativeLayout.class);
    target.tipButton = Utils.findRequiredViewAsType(source, R.id.tip_button, "field 'tipButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  /**
   * Clears every bound field; the fragment triggers this through unbinder.unbind in
   * onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityContentTipConfirmDialogFragment target = this.target;
    // Unbinding twice throws rather than clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so after this call the binding holds neither the fragment nor its views.
    this.target = null;

    // Each field set in the constructor is cleared here too, so the dialog keeps no view after its
    // view is destroyed.
    target.moneyNumberMinus = null;
    target.moneyNumberPlus = null;
    target.moneyNumber = null;
    target.tipNumberLayout = null;
    target.tipButton = null;
    target.cancelButton = null;
    target.popLayout = null;
  }
}
