/*
 * Resolves FastEntranceView's one container field from the control's own inflated children, and
 * clears it on unbind(). A second unbind() throws.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class FastEntranceView_ViewBinding implements Unbinder {
  private FastEntranceView target;

  @UiThread
  public FastEntranceView_ViewBinding(FastEntranceView target) {
    // The control is both target and source, because its layout was inflated into itself.
    this(target, target);
  }

  @UiThread
  public FastEntranceView_ViewBinding(FastEntranceView target, View source) {
    this.target = target;

    // Throws IllegalStateException if no LinearLayout with this id exists among the control's
    // views.
    target.fastEntranceContainer = Utils.findRequiredViewAsType(source, R.id.fast_entrance_container, "field 'fastEntranceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastEntranceView target = this.target;
    if (target == null) {
    	throw new IllegalStateException("Bindings already cleared.");
		}
    this.target = null;

    target.fastEntranceContainer = null;
  }
}
