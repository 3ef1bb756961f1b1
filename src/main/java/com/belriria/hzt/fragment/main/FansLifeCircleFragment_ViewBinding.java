package com.belriria.hzt.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class FansLifeCircleFragment$$ViewBinder<T extends FansLifeCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_background, "field 'titlebarBackground'");
    target.titlebarBackground = finder.castView(view, R.id.titlebar_background, "field 'titlebarBackground'");
    view = finder.findRequiredView(source, R.id.create_topic_imageView, "field 'createTopicImageView'");
    target.createTopicImageView = finder.castView(view, R.id.create_topic_imageView, "field 'createTopicImageView'");
    view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
    target.mark = view;
    view = finder.findRequiredView(source, R.id.topic_item_text, "field 'topicItemText'");
    target.topicItemText = finder.castView(view, R.id.topic_item_text, "field 'topicItemText'");
    view = finder.findRequiredView(source, R.id.topic_item_slider, "field 'topicItemSlider'");
    target.topicItemSlider = finder.castView(view, R.id.topic_item_slider, "field 'topicItemSlider'");
    view = finder.findRequiredView(source, R.id.topic_item, "field 'topicItem'");
    target.topicItem = finder.castView(view, R.id.topic_item, "field 'topicItem'");
    view = finder.findRequiredView(source, R.id.fans_item_text, "field 'fansItemText'");
    target.fansItemText = finder.castView(view, R.id.fans_item_text, "field 'fansItemText'");
    view = finder.findRequiredView(source, R.id.fans_item_slider, "field 'fansItemSlider'");
    target.fansItemSlider = finder.castView(view, R.id.fans_item_slider, "field 'fansItemSlider'");
    view = finder.findRequiredView(source, R.id.fans_item, "field 'fansItem'");
    target.fansItem = finder.castView(view, R.id.fans_item, "field 'fansItem'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  /**
   * Clears every bound view reference, so the fragment holds no views after onDestroyView calls
   * ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.titlebarBackground = null;
    target.createTopicImageView = null;
    target.mark = null;
    target.topicItemText = null;
    target.topicItemSlider = null;
    target.topicItem = null;
    target.fansItemText = null;
    target.fansItemSlider = null;
    target.fansItem = null;
    target.pager = null;
  }
}
