/*
 * Finds the online cell's child views by id, assigns them to the cell's fields and nulls them on
 * unbind. Unlike the reply bindings, this one looks up cellLayout as a RelativeLayout, so the
 * layout must declare it with that type.
 */
package com.belriria.hzt.controls.footprint_cell.cells;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class OnlineForFootprintCell_ViewBinding implements Unbinder {
  private OnlineForFootprintCell target;

  @UiThread
  public OnlineForFootprintCell_ViewBinding(OnlineForFootprintCell target) {
    // The cell serves as its own search root for the lookups.
    this(target, target);
  }

  @UiThread
  public OnlineForFootprintCell_ViewBinding(OnlineForFootprintCell target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.cellLayout = Utils.findRequiredViewAsType(source, R.id.cell_layout, "field 'cellLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineForFootprintCell target = this.target;
    // Only one unbind per binding is allowed. The target is cleared below, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.labelLayout = null;
    target.timeTextView = null;
    target.titleTextView = null;
    target.cellLayout = null;
  }
}
