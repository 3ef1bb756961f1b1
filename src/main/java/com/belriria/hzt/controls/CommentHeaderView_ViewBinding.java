/*
 * Binds CommentHeaderView's tipper icon row, tipper total, tipper info layout and comment count
 * from its layout, and nulls them on unbind. target links bind to unbind, and a second unbind
 * throws.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

/**
 * Binds the four header fields by id. findRequiredView fails when any id is missing, so
 * comment_header_view must contain all four.
 */
public class CommentHeaderView_ViewBinding implements Unbinder {
  private CommentHeaderView target;

  @UiThread
  public CommentHeaderView_ViewBinding(CommentHeaderView target) {
    // Uses the header view as its own source, so the ids are looked up among the view's own
    // children.
    this(target, target);
  }

  @UiThread
  public CommentHeaderView_ViewBinding(CommentHeaderView target, View source) {
    this.target = target;

    // The casts follow the field types (LinearLayout, TextView, RelativeLayout, TextView), and a
    // view of a different type in the layout throws.
    target.tipperIconLayout = Utils.findRequiredViewAsType(source, R.id.tipper_icon_layout, "field 'tipperIconLayout'", LinearLayout.class);
    target.tipperTotalTextView = Utils.findRequiredViewAsType(source, R.id.tipper_total_textView, "field 'tipperTotalTextView'", TextView.class);
    target.tipperInfoLayout = Utils.findRequiredViewAsType(source, R.id.tipper_info_layout, "field 'tipperInfoLayout'", RelativeLayout.class);
    target.commentNumTextView = Utils.findRequiredViewAsType(source, R.id.commentNum_textView, "field 'commentNumTextView'", TextView.class);
  }

  /**
   * Drops the view references. The header's fields must not be used after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentHeaderView target = this.target;
    // target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipperIconLayout = null;
    target.tipperTotalTextView = null;
    target.tipperInfoLayout = null;
    target.commentNumTextView = null;
  }
}
