/*
 * Looks up the child views of a GuestBookReplyForFootprintCell by resource id, stores them in the
 * cell's fields, and clears them again on unbind. The constructor must run after the cell's layout
 * is inflated, because every lookup is required and fails if its view is absent. Each binding can
 * be unbound once.
 */
package com.belriria.hzt.controls.footprint_cell.cells;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class GuestBookReplyForFootprintCell_ViewBinding implements Unbinder {
  private GuestBookReplyForFootprintCell target;

  @UiThread
  public GuestBookReplyForFootprintCell_ViewBinding(GuestBookReplyForFootprintCell target) {
    // Passing the cell as both target and source searches for the views inside the cell itself.
    // This compiles only because the cell is a View.
    this(target, target);
  }

  @UiThread
  public GuestBookReplyForFootprintCell_ViewBinding(GuestBookReplyForFootprintCell target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the given class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
    target.cellLayout = Utils.findRequiredViewAsType(source, R.id.cell_layout, "field 'cellLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestBookReplyForFootprintCell target = this.target;
    // A second call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.labelLayout = null;
    target.timeTextView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.cellLayout = null;
  }
}
