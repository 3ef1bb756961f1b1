package com.lorrenex.controls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class CommunityContentTipConfirmDialogFragment$$ViewBinder<T extends com.lorrenex.controls.CommunityContentTipConfirmDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an ID is absent from the inflated layout, and its message names
    // the field.
    view = finder.findRequiredView(source, R.id.money_number_minus, "field 'moneyNumberMinus'");
    target.moneyNumberMinus = finder.castView(view, R.id.money_number_minus, "field 'moneyNumberMinus'");
    view = finder.findRequiredView(source, R.id.money_number_plus, "field 'moneyNumberPlus'");
    target.moneyNumberPlus = finder.castView(view, R.id.money_number_plus, "field 'moneyNumberPlus'");
    view = finder.findRequiredView(source, R.id.money_number, "field 'moneyNumber'");
    target.moneyNumber = finder.castView(view, R.id.money_number, "field 'moneyNumber'");
    view = finder.findRequiredView(source, R.id.tip_number_layout, "field 'tipNumberLayout'");
    target.tipNumberLayout = finder.castView(view, R.id.tip_number_layout, "field 'tipNumberLayout'");
    view = finder.findRequiredView(source, R.id.tip_button, "field 'tipButton'");
    target.tipButton = finder.castView(view, R.id.tip_button, "field 'tipButton'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
    target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
  }

  /**
   * Clears every bound field; the fragment triggers this through ButterKnife.unbind in
   * onDestroyView.
   */
  @Override public void unbind(T target) {
    target.moneyNumberMinus = null;
    target.moneyNumberPlus = null;
    target.moneyNumber = null;
    target.tipNumberLayout = null;
    target.tipButton = null;
    target.cancelButton = null;
    target.popLayout = null;
  }
}
