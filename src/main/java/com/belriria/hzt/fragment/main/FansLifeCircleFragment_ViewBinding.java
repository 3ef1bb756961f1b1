/*
 * ButterKnife view binding for FansLifeCircleFragment: the constructor fills ten view fields from
 * the given root view, typed as ImageView, TextView, RelativeLayout, ViewPager and one plain View.
 * unbind sets them all back to null. Binding needs a root that already holds every id, and unbind
 * may run only once per binding.
 */
package com.belriria.hzt.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

/**
 * Holds the fragment from construction until unbind; a null target means the bindings are already
 * cleared.
 */
public class FansLifeCircleFragment_ViewBinding implements Unbinder {
  private FansLifeCircleFragment target;

  @UiThread
  public FansLifeCircleFragment_ViewBinding(FansLifeCircleFragment target, View source) {
    this.target = target;

    target.titlebarBackground = Utils.findRequiredViewAsType(source, R.id.titlebar_background, "field 'titlebarBackground'", ImageView.class);
    target.createTopicImageView = Utils.findRequiredViewAsType(source, R.id.create_topic_imageView, "field 'createTopicImageView'", ImageView.class);
    // mark is bound with findRequiredView, so any View type fits; every other field's type is
    // checked as well as its id.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.topicItemText = Utils.findRequiredViewAsType(source, R.id.topic_item_text, "field 'topicItemText'", TextView.class);
    target.topicItemSlider = Utils.findRequiredViewAsType(source, R.id.topic_item_slider, "field 'topicItemSlider'", ImageView.class);
    target.topicItem = Utils.findRequiredViewAsType(source, R.id.topic_item, "field 'topicItem'", RelativeLayout.class);
    target.fansItemText = Utils.findRequiredViewAsType(source, R.id.fans_item_text, "field 'fansItemText'", TextView.class);
    target.fansItemSlider = Utils.findRequiredViewAsType(source, R.id.fans_item_slider, "field 'fansItemSlider'", ImageView.class);
    target.fansItem = Utils.findRequiredViewAsType(source, R.id.fans_item, "field 'fansItem'", RelativeLayout.class);
    // Each lookup throws if its id is missing from source, so the layout must contain all ten
    // views.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  /**
   * Clears every bound view reference, so the fragment holds no views after onDestroyView calls
   * unbinder.unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    FansLifeCircleFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
