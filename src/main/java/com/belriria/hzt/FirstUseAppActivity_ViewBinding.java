/*
 * Connects FirstUseAppActivity's button field to the TextView with id button and clears it again
 * on unbind, so the activity keeps no view reference after unbinding.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills button from R.id.button. Binding fails if the layout lacks that id.
 */
public class FirstUseAppActivity_ViewBinding implements Unbinder {
  private FirstUseAppActivity target;

  @UiThread
  public FirstUseAppActivity_ViewBinding(FirstUseAppActivity target) {
    // The one-argument form binds against the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstUseAppActivity_ViewBinding(FirstUseAppActivity target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstUseAppActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared on unbind so the activity drops the view.
    target.button = null;
  }
}
