/*
 * Copies seven views from the popup's content view into fields of ResigninConfirmPopupWindow, and
 * unbind nulls them again. The constructor does every lookup, so the fields are ready as soon as
 * it returns. unbind can run once; a second call throws because target is already null. Unlike the
 * other bindings here there is no one-argument constructor, so the caller always passes the view
 * to search.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

/**
 * Binder that ButterKnife.bind(this, view) uses for ResigninConfirmPopupWindow. Ids are looked up
 * in the inflated content view passed as source.
 */
public class ResigninConfirmPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private ResigninConfirmPopupWindow target;

  /**
   * Each id is required. A missing id or mismatched view type fails during binding, before the
   * popup is configured.
   */
  @UiThread
  public ResigninConfirmPopupWindow_ViewBinding(ResigninConfirmPopupWindow target, View source) {
    this.target = target;

    // Fields are set in this order, so if a later lookup throws, the fields before it are already
    // assigned.
    target.everyUseNumber = Utils.findRequiredViewAsType(source, R.id.every_use_number, "field 'everyUseNumber'", TextView.class);
    target.resigninCardNumber = Utils.findRequiredViewAsType(source, R.id.resignin_card_number, "field 'resigninCardNumber'", TextView.class);
    target.achieveResigninCard = Utils.findRequiredViewAsType(source, R.id.achieve_resignin_card, "field 'achieveResigninCard'", TextView.class);
    target.resigninConfirmButton = Utils.findRequiredViewAsType(source, R.id.resignin_confirm_button, "field 'resigninConfirmButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  /**
   * Nulls all bound fields. The popup's listeners still hold the views, not these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResigninConfirmPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind on this binder throws instead of nulling the fields
    // again.
    this.target = null;

    target.everyUseNumber = null;
    target.resigninCardNumber = null;
    target.achieveResigninCard = null;
    target.resigninConfirmButton = null;
    target.cancelButton = null;
    target.popLayout = null;
    target.rootLayout = null;
  }
}
