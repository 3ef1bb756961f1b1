package com.belriria.hzt.controls;

import android.view.View;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

/**
 * Binder that ButterKnife.bind(this, view) uses for ResigninConfirmPopupWindow. Ids are looked up
 * in the inflated content view passed as source.
 */
public class ResigninConfirmPopupWindow$$ViewBinder<T extends ResigninConfirmPopupWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required. A missing id or mismatched view type fails during binding, before the
   * popup is configured.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.every_use_number, "field 'everyUseNumber'");
    target.everyUseNumber = finder.castView(view, R.id.every_use_number, "field 'everyUseNumber'");
    view = finder.findRequiredView(source, R.id.resignin_card_number, "field 'resigninCardNumber'");
    target.resigninCardNumber = finder.castView(view, R.id.resignin_card_number, "field 'resigninCardNumber'");
    view = finder.findRequiredView(source, R.id.achieve_resignin_card, "field 'achieveResigninCard'");
    target.achieveResigninCard = finder.castView(view, R.id.achieve_resignin_card, "field 'achieveResigninCard'");
    view = finder.findRequiredView(source, R.id.resignin_confirm_button, "field 'resigninConfirmButton'");
    target.resigninConfirmButton = finder.castView(view, R.id.resignin_confirm_button, "field 'resigninConfirmButton'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
    target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  /**
   * Nulls all bound fields. The popup's listeners still hold the views, not these fields.
   */
  @Override public void unbind(T target) {
    target.everyUseNumber = null;
    target.resigninCardNumber = null;
    target.achieveResigninCard = null;
    target.resigninConfirmButton = null;
    target.cancelButton = null;
    target.popLayout = null;
    target.rootLayout = null;
  }
}
