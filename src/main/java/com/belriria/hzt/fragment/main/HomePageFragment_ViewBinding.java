package com.belriria.hzt.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

/**
 * Binds each HomePageFragment field to the view with the matching id in fragment_homepage. Every
 * view is required, so a missing id fails at bind time instead of leaving a field null.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dongtai_item_text, "field 'dongtaiItemText'");
    target.dongtaiItemText = finder.castView(view, R.id.dongtai_item_text, "field 'dongtaiItemText'");
    view = finder.findRequiredView(source, R.id.dongtai_item_slider, "field 'dongtaiItemSlider'");
    target.dongtaiItemSlider = finder.castView(view, R.id.dongtai_item_slider, "field 'dongtaiItemSlider'");
    view = finder.findRequiredView(source, R.id.dongtai_item, "field 'dongtaiItem'");
    target.dongtaiItem = finder.castView(view, R.id.dongtai_item, "field 'dongtaiItem'");
    view = finder.findRequiredView(source, R.id.toutiao_item_text, "field 'toutiaoItemText'");
    target.toutiaoItemText = finder.castView(view, R.id.toutiao_item_text, "field 'toutiaoItemText'");
    view = finder.findRequiredView(source, R.id.toutiao_item_slider, "field 'toutiaoItemSlider'");
    target.toutiaoItemSlider = finder.castView(view, R.id.toutiao_item_slider, "field 'toutiaoItemSlider'");
    view = finder.findRequiredView(source, R.id.toutiao_item, "field 'toutiaoItem'");
    target.toutiaoItem = finder.castView(view, R.id.toutiao_item, "field 'toutiaoItem'");
    view = finder.findRequiredView(source, R.id.yingxiang_item_text, "field 'yingxiangItemText'");
    target.yingxiangItemText = finder.castView(view, R.id.yingxiang_item_text, "field 'yingxiangItemText'");
    view = finder.findRequiredView(source, R.id.yingxiang_item_slider, "field 'yingxiangItemSlider'");
    target.yingxiangItemSlider = finder.castView(view, R.id.yingxiang_item_slider, "field 'yingxiangItemSlider'");
    view = finder.findRequiredView(source, R.id.yingxiang_item, "field 'yingxiangItem'");
    target.yingxiangItem = finder.castView(view, R.id.yingxiang_item, "field 'yingxiangItem'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    // The cast follows the field type, so the view with this id must be a ViewPager.
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView. It nulls all ten fields so the fragment
   * holds no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.dongtaiItemText = null;
    target.dongtaiItemSlider = null;
    target.dongtaiItem = null;
    target.toutiaoItemText = null;
    target.toutiaoItemSlider = null;
    target.toutiaoItem = null;
    target.yingxiangItemText = null;
    target.yingxiangItemSlider = null;
    target.yingxiangItem = null;
    target.pager = null;
  }
}
