/*
 * Binds the eight child views of a blog-reply cell to its fields by id and nulls them on unbind.
 * The id set and view classes match those of the travel cell's binding, consistent with the
 * blog-reply cell inflating the same layout. A missing id or a mismatched class stops
 * construction.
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

public class WeiboReplyForFootprintCell_ViewBinding implements Unbinder {
  private WeiboReplyForFootprintCell target;

  @UiThread
  public WeiboReplyForFootprintCell_ViewBinding(WeiboReplyForFootprintCell target) {
    // The cell is both the owner of the fields and the view root that is searched.
    this(target, target);
  }

  @UiThread
  public WeiboReplyForFootprintCell_ViewBinding(WeiboReplyForFootprintCell target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    // iconImageView receives the thumbnail whose square size the cell derives from
    // postsTextLayout.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
    target.postsTextLayout = Utils.findRequiredViewAsType(source, R.id.posts_text_layout, "field 'postsTextLayout'", RelativeLayout.class);
    target.cellLayout = Utils.findRequiredViewAsType(source, R.id.cell_layout, "field 'cellLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiboReplyForFootprintCell target = this.target;
    // Only one unbind is allowed. The target is cleared right below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.labelLayout = null;
    target.timeTextView = null;
    target.titleTextView = null;
    target.iconImageView = null;
    target.contentTextView = null;
    // Once this is null, the cell's pre-draw listener skips computing the size and rendering.
    target.postsTextLayout = null;
    target.cellLayout = null;
  }
}
