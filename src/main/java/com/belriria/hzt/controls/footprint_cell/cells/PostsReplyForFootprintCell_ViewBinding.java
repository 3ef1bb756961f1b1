/*
 * Binds the six child views of a posts-reply cell to the cell's fields by resource id and nulls
 * them on unbind. Every lookup is required, so construction fails if the inflated layout lacks one
 * of them.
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

public class PostsReplyForFootprintCell_ViewBinding implements Unbinder {
  private PostsReplyForFootprintCell target;

  @UiThread
  public PostsReplyForFootprintCell_ViewBinding(PostsReplyForFootprintCell target) {
    // The cell is both the owner of the fields and the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public PostsReplyForFootprintCell_ViewBinding(PostsReplyForFootprintCell target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting the field name if the id is absent or the view has
    // another class.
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
    PostsReplyForFootprintCell target = this.target;
    // Rejects a second unbind, since the first one cleared target just below.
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
