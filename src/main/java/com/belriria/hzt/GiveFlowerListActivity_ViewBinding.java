/*
 * Connects GiveFlowerListActivity's view fields to the views of its layout by id, and clears them
 * again in unbind. The one-argument constructor searches from the activity's decor view, and
 * unbind may run only once.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.belriria.hzt.controls.UserGiveFlowerInfoThisWeek;

public class GiveFlowerListActivity_ViewBinding implements Unbinder {
  private GiveFlowerListActivity target;

  @UiThread
  public GiveFlowerListActivity_ViewBinding(GiveFlowerListActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveFlowerListActivity_ViewBinding(GiveFlowerListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name goes into that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.userGiveFlowerInfoThisWeek = Utils.findRequiredViewAsType(source, R.id.user_give_flower_info_this_week, "field 'userGiveFlowerInfoThisWeek'", UserGiveFlowerInfoThisWeek.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
    // touyingView is declared as a plain View, so it is looked up without a type cast.
    target.touyingView = Utils.findRequiredView(source, R.id.touying_view, "field 'touyingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveFlowerListActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.titlebar = null;
    target.userGiveFlowerInfoThisWeek = null;
    target.listView = null;
    target.emptyView = null;
    target.preloadingView = null;
    target.touyingView = null;
  }
}
