/*
 * Assigns the popup's five view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind. Each id must exist and have the stated widget type. Otherwise the
 * lookup fails, and the quoted field description identifies the failing view.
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

public class GivePeibanzhixinGuidePopupWindow_ViewBinding implements Unbinder {
  private GivePeibanzhixinGuidePopupWindow target;

  @UiThread
  public GivePeibanzhixinGuidePopupWindow_ViewBinding(GivePeibanzhixinGuidePopupWindow target,
      View source) {
    this.target = target;

    target.userHasPeibanzhixinNumberTextView = Utils.findRequiredViewAsType(source, R.id.user_has_peibanzhixin_number_textView, "field 'userHasPeibanzhixinNumberTextView'", TextView.class);
    target.howToGetPeibanzixin = Utils.findRequiredViewAsType(source, R.id.how_to_get_peibanzixin, "field 'howToGetPeibanzixin'", TextView.class);
    target.givePeibanzhixinButton = Utils.findRequiredViewAsType(source, R.id.give_peibanzhixin_button, "field 'givePeibanzhixinButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivePeibanzhixinGuidePopupWindow target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields are cleared, so any later unbind call is
    // detected and rejected.
    this.target = null;

    target.userHasPeibanzhixinNumberTextView = null;
    target.howToGetPeibanzixin = null;
    target.givePeibanzhixinButton = null;
    target.cancelButton = null;
    target.popLayout = null;
  }
}
