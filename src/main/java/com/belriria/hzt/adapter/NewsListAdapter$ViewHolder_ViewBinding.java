/*
 * Looks up the five views of a NewsListAdapter.ViewHolder in a news cell by id and assigns them to
 * its fields. unbind nulls those fields and drops the target, so a second unbind throws.
 */
package com.belriria.hzt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private NewsListAdapter.ViewHolder target;

  @UiThread
  public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageImageView = Utils.findRequiredViewAsType(source, R.id.image_imageView, "field 'imageImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.source_textView, "field 'sourceTextView'", TextView.class);
    // dividerNormal is bound as a plain View with no cast, while lastCellShadow must be a
    // RelativeLayout or the lookup throws.
    target.dividerNormal = Utils.findRequiredView(source, R.id.divider_normal, "field 'dividerNormal'");
    target.lastCellShadow = Utils.findRequiredViewAsType(source, R.id.last_cell_shadow, "field 'lastCellShadow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageImageView = null;
    target.titleTextView = null;
    target.sourceTextView = null;
    target.dividerNormal = null;
    target.lastCellShadow = null;
  }
}
