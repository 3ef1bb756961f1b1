package com.belriria.hzt.controls;

import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belriria.hzt.R;

/**
 * Binds bannerImageLoop from the inflated layout. findRequiredView throws if R.id.banner_imageLoop
 * is missing.
 */
public class BannerView$$ViewBinder<T extends BannerView> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_imageLoop, "field 'bannerImageLoop'");
    target.bannerImageLoop = finder.castView(view, R.id.banner_imageLoop, "field 'bannerImageLoop'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding only clears the field reference.
    target.bannerImageLoop = null;
  }
}
