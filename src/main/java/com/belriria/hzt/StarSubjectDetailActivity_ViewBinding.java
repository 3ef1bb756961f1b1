/*
 * Fills the activity's three bound view fields by looking each one up by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. A lookup fails with the field's name in its message if the view is missing or has the
 * wrong type.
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

public class StarSubjectDetailActivity_ViewBinding implements Unbinder {
  private StarSubjectDetailActivity target;

  @UiThread
  public StarSubjectDetailActivity_ViewBinding(StarSubjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarSubjectDetailActivity_ViewBinding(StarSubjectDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarSubjectDetailActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.listView = null;
    target.preloadingView = null;
  }
}
