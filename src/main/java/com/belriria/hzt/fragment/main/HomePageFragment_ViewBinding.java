/*
 * Connects a HomePageFragment to its inflated views. The constructor looks up three groups of item
 * views, each a TextView, an ImageView and their RelativeLayout, plus a pager, and writes them
 * into the fragment's fields. unbind later clears those fields. The constructor runs once after
 * the view exists, and unbind may run at most once afterwards, because a second call throws.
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
 * Binds each HomePageFragment field to the view with the matching id in fragment_homepage. Every
 * view is required, so a missing id fails at bind time instead of leaving a field null.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; once it is null, the binding is
   * spent.
   */
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup takes the id, a description that appears in the error message if the view is
    // missing, and the class the found view is cast to.
    target.dongtaiItemText = Utils.findRequiredViewAsType(source, R.id.dongtai_item_text, "field 'dongtaiItemText'", TextView.class);
    target.dongtaiItemSlider = Utils.findRequiredViewAsType(source, R.id.dongtai_item_slider, "field 'dongtaiItemSlider'", ImageView.class);
    target.dongtaiItem = Utils.findRequiredViewAsType(source, R.id.dongtai_item, "field 'dongtaiItem'", RelativeLayout.class);
    target.toutiaoItemText = Utils.findRequiredViewAsType(source, R.id.toutiao_item_text, "field 'toutiaoItemText'", TextView.class);
    target.toutiaoItemSlider = Utils.findRequiredViewAsType(source, R.id.toutiao_item_slider, "field 'toutiaoItemSlider'", ImageView.class);
    target.toutiaoItem = Utils.findRequiredViewAsType(source, R.id.toutiao_item, "field 'toutiaoItem'", RelativeLayout.class);
    target.yingxiangItemText = Utils.findRequiredViewAsType(source, R.id.yingxiang_item_text, "field 'yingxiangItemText'", TextView.class);
    target.yingxiangItemSlider = Utils.findRequiredViewAsType(source, R.id.yingxiang_item_slider, "field 'yingxiangItemSlider'", ImageView.class);
    target.yingxiangItem = Utils.findRequiredViewAsType(source, R.id.yingxiang_item, "field 'yingxiangItem'", RelativeLayout.class);
    // The cast follows the field type, so the view with this id must be a ViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  /**
   * Reached through unbinder.unbind in onDestroyView. It nulls all ten fields so the fragment
   * holds no views after its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind call ends here and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards the binding keeps no link to the fragment either.
    this.target = null;

    // Every field set in the constructor must also be cleared here, or the fragment keeps that
    // view after unbind.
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
