package com.belriria.hzt.controls;

import android.view.View;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

/**
 * Binds the four header fields by id. findRequiredView fails when any id is missing, so
 * comment_header_view must contain all four.
 */
public class CommentHeaderView$$ViewBinder<T extends CommentHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tipper_icon_layout, "field 'tipperIconLayout'");
    target.tipperIconLayout = finder.castView(view, R.id.tipper_icon_layout, "field 'tipperIconLayout'");
    view = finder.findRequiredView(source, R.id.tipper_total_textView, "field 'tipperTotalTextView'");
    target.tipperTotalTextView = finder.castView(view, R.id.tipper_total_textView, "field 'tipperTotalTextView'");
    view = finder.findRequiredView(source, R.id.tipper_info_layout, "field 'tipperInfoLayout'");
    target.tipperInfoLayout = finder.castView(view, R.id.tipper_info_layout, "field 'tipperInfoLayout'");
    view = finder.findRequiredView(source, R.id.commentNum_textView, "field 'commentNumTextView'");
    target.commentNumTextView = finder.castView(view, R.id.commentNum_textView, "field 'commentNumTextView'");
  }

  /**
   * Drops the view references. The header's fields must not be used after unbinding.
   */
  @Override public void unbind(T target) {
    target.tipperIconLayout = null;
    target.tipperTotalTextView = null;
    target.tipperInfoLayout = null;
    target.commentNumTextView = null;
  }
}
