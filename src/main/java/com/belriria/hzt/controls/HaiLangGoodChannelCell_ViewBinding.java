/*
 * Finds the cell's root layout, cover image and title views in a source view and writes them into
 * the cell's fields. unbind() sets the same three fields back to null. One binder serves one
 * target, and it can be unbound only once.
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

public class HaiLangGoodChannelCell_ViewBinding implements Unbinder {
  private HaiLangGoodChannelCell target;

  @UiThread
  public HaiLangGoodChannelCell_ViewBinding(HaiLangGoodChannelCell target) {
    // With no separate source, the cell itself is searched, so the three ids must lie inside the
    // cell's own view tree.
    this(target, target);
  }

  @UiThread
  public HaiLangGoodChannelCell_ViewBinding(HaiLangGoodChannelCell target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type. Fields set before a failing lookup stay set.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaiLangGoodChannelCell target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.coverImage = null;
    target.titleTextView = null;
  }
}
