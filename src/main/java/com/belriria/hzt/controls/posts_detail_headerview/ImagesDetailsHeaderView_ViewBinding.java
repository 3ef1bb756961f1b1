package com.belriria.hzt.controls.posts_detail_headerview;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class ImagesDetailsHeaderView$$ViewBinder<T extends ImagesDetailsHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.source_textView, "field 'sourceTextView'");
    target.sourceTextView = finder.castView(view, R.id.source_textView, "field 'sourceTextView'");
    view = finder.findRequiredView(source, R.id.intro_textView, "field 'introTextView'");
    target.introTextView = finder.castView(view, R.id.intro_textView, "field 'introTextView'");
    view = finder.findRequiredView(source, R.id.imageAlbumList_gridLayout, "field 'imageAlbumListGridLayout'");
    target.imageAlbumListGridLayout = finder.castView(view, R.id.imageAlbumList_gridLayout, "field 'imageAlbumListGridLayout'");
  }

  /**
   * Nulls the same four fields. bind on the header must not run after this until the fields are
   * bound again.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.sourceTextView = null;
    target.introTextView = null;
    target.imageAlbumListGridLayout = null;
  }
}
