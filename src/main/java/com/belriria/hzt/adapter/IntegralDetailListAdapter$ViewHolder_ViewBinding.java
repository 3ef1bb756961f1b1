/*
 * Binds the three TextViews of an IntegralDetailListAdapter.ViewHolder from one row view by id,
 * and clears them again in unbind. target holds the holder in between, and a second unbind throws
 * because target is already null.
 */
package com.belriria.hzt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class IntegralDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailListAdapter.ViewHolder target;

  @UiThread
  public IntegralDetailListAdapter$ViewHolder_ViewBinding(IntegralDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there is not a TextView.
    target.eventTexView = Utils.findRequiredViewAsType(source, R.id.event_textView, "field 'eventTexView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    target.integralTextView = Utils.findRequiredViewAsType(source, R.id.integral_textView, "field 'integralTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTexView = null;
    target.timeTextView = null;
    target.integralTextView = null;
  }
}
