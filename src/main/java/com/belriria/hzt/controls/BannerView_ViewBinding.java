/*
 * Connects BannerView's bannerImageLoop field to the ConvenientBanner in its layout, and clears
 * that field again on unbind.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriria.controls.bigkoo.convenientbanner.ConvenientBanner;
import com.belriria.hzt.R;

/**
 * Binds bannerImageLoop from the inflated layout. findRequiredView throws if R.id.banner_imageLoop
 * is missing.
 */
public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  @UiThread
  public BannerView_ViewBinding(BannerView target) {
    // Uses the banner view as its own source, so the lookup searches the view's own children.
    this(target, target);
  }

  @UiThread
  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    target.bannerImageLoop = Utils.findRequiredViewAsType(source, R.id.banner_imageLoop, "field 'bannerImageLoop'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbinding only clears the field reference.
    target.bannerImageLoop = null;
  }
}
