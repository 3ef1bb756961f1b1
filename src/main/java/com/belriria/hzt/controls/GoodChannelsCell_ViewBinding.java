/*
 * Assigns the channel cell's four view fields by id and sets them back to null on unbind. The
 * one-argument constructor searches the cell itself, because the cell is the view its layout was
 * inflated into.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class GoodChannelsCell_ViewBinding implements Unbinder {
  private GoodChannelsCell target;

  @UiThread
  public GoodChannelsCell_ViewBinding(GoodChannelsCell target) {
    // The target is passed as the lookup root, so the ids are searched inside the cell's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public GoodChannelsCell_ViewBinding(GoodChannelsCell target, View source) {
    this.target = target;

    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodChannelsCell target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.titleTextView = null;
    target.rootLayout = null;
    target.cover = null;
  }
}
