/*
 * Connects GoodChannelsActivity's title bar, recycler view and preloading view to its layout by
 * id, and clears them in unbind.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodChannelsActivity_ViewBinding implements Unbinder {
  private GoodChannelsActivity target;

  @UiThread
  public GoodChannelsActivity_ViewBinding(GoodChannelsActivity target) {
    // The one-argument form searches the whole window, starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodChannelsActivity_ViewBinding(GoodChannelsActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a wrong type fails here, and the error names the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodChannelsActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.xRecyclerView = null;
    target.preloadingView = null;
  }
}
