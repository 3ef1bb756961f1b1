/*
 * Links six views found under a given source view to the fields of a ForgetBandConfirmView, and
 * undoes the links on unbind(). There is only a target-and-source constructor, so the views always
 * come from a root supplied by the caller rather than from the target itself. Each lookup checks
 * both the id and the expected class.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class ForgetBandConfirmView_ViewBinding implements Unbinder {
  private ForgetBandConfirmView target;

  @UiThread
  public ForgetBandConfirmView_ViewBinding(ForgetBandConfirmView target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if its id is absent under source or the view is of
    // another class. The message names the field.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
    target.currentFlowersNumber = Utils.findRequiredViewAsType(source, R.id.current_flowers_number, "field 'currentFlowersNumber'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // findViewById also matches source itself, so root_layout may be the source view or any of its
    // descendants, as long as it is a LinearLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetBandConfirmView target = this.target;
    // A null target means the bindings were already released, and this second call throws instead
    // of returning quietly.
    if (target == null) {
    	throw new IllegalStateException("Bindings already cleared.");
		}
    this.target = null;

    target.iconImageView = null;
    target.currentFlowersNumber = null;
    target.confirmButton = null;
    target.cancelButton = null;
    target.popLayout = null;
    target.rootLayout = null;
  }
}
