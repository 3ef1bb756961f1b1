package com.belriria.hzt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Fills button from R.id.button. Binding fails if the layout lacks that id.
 */
public class FirstUseAppActivity$$ViewBinder<T extends FirstUseAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override public void unbind(T target) {
    // Cleared on unbind so the activity drops the view.
    target.button = null;
  }
}
