package com.belriria.hzt.fragment.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.R;
import com.belriria.hzt.controls.PreloadingView;

/**
 * Binds listView, emptyView and preloadingView from the fragment's root view. Each id is required,
 * so a layout missing one fails here.
 */
public class ImagesFragment$$ViewBinder<T extends ImagesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.preloadingView, "field 'preloadingView'");
    target.preloadingView = finder.castView(view, R.id.preloadingView, "field 'preloadingView'");
  }

  /**
   * These fields stay null after onDestroyView, which is why onRefresh checks listView before use.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
