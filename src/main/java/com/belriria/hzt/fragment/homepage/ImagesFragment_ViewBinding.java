/*
 * ButterKnife view binding for ImagesFragment: the constructor looks up three views in the given
 * root and writes them into the fragment's fields, and unbind clears those fields once.
 */
package com.belriria.hzt.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.R;
import com.belriria.hzt.controls.PreloadingView;

/**
 * Binds listView, emptyView and preloadingView from the fragment's root view. Each id is required,
 * so a layout missing one fails here.
 */
public class ImagesFragment_ViewBinding implements Unbinder {
  private ImagesFragment target;

  @UiThread
  public ImagesFragment_ViewBinding(ImagesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the id exists and that the view has the given type; the
    // quoted field name appears in its error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  /**
   * These fields stay null after onDestroyView, which is why onRefresh checks listView before use.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImagesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
