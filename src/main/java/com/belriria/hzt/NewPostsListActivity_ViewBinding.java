/*
 * Supplies NewPostsListActivity's three view fields from its inflated layout and clears them again
 * on unbind. The constructor must run after the layout is set, and unbind may run at most once.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;

/**
 * Binds titlebar, listView and preloadingView by id with explicit casts. A missing id or a view of
 * another type fails at bind time, not later.
 */
public class NewPostsListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  private NewPostsListActivity target;

  @UiThread
  public NewPostsListActivity_ViewBinding(NewPostsListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPostsListActivity_ViewBinding(NewPostsListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  /**
   * Clears all three fields so the target no longer references the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPostsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the fields, so nothing here points back
    // at the activity afterwards.
    this.target = null;

    target.titlebar = null;
    target.listView = null;
    target.preloadingView = null;
  }
}
