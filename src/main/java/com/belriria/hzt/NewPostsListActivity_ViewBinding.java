package com.belriria.hzt;

import android.view.View;

import butterknife.ButterKnife;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;

/**
 * Binds titlebar, listView and preloadingView by id with explicit casts. A missing id or a view of
 * another type fails at bind time, not later.
 */
public class NewPostsListActivity$$ViewBinder<T extends NewPostsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = (TitleBar) finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.preloadingView, "field 'preloadingView'");
    target.preloadingView = (PreloadingView) finder.castView(view, R.id.preloadingView, "field 'preloadingView'");
  }

  /**
   * Clears all three fields so the target no longer references the views.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.listView = null;
    target.preloadingView = null;
  }
}
