package com.belriria.hzt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds five views by id. findRequiredView fails if the inflated layout lacks any of them, and
 * castView enforces the declared type. The layout must keep all five ids, including body_layout,
 * which the activity never reads.
 */
public class NewUserGuideActivity$$ViewBinder<T extends NewUserGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_imageView, "field 'iconImageView'");
    target.iconImageView = (ImageView) finder.castView(view, R.id.icon_imageView, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.content_textView, "field 'contentTextView'");
    target.contentTextView = (TextView) finder.castView(view, R.id.content_textView, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (TextView) finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.hint_textView, "field 'hintTextView'");
    target.hintTextView = (TextView) finder.castView(view, R.id.hint_textView, "field 'hintTextView'");
    view = finder.findRequiredView(source, R.id.body_layout, "field 'bodyLayout'");
    target.bodyLayout = (LinearLayout) finder.castView(view, R.id.body_layout, "field 'bodyLayout'");
  }

  /**
   * Nulls every field so the target drops all its view references after unbind.
   */
  @Override public void unbind(T target) {
    target.iconImageView = null;
    target.contentTextView = null;
    target.button = null;
    target.hintTextView = null;
    target.bodyLayout = null;
  }
}
