/*
 * Resolves GifViewControls' still-image and GIF views from the control's own children and releases
 * them on unbind(). A repeated unbind() throws.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

import pl.droidsonroids.gif.GifImageView;

public class GifViewControls_ViewBinding implements Unbinder {
  private GifViewControls target;

  @UiThread
  public GifViewControls_ViewBinding(GifViewControls target) {
    // The control acts as its own source, because its layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public GifViewControls_ViewBinding(GifViewControls target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException if the id is absent or the view has the wrong
    // class.
    target.bottomImageView = Utils.findRequiredViewAsType(source, R.id.bottom_imageView, "field 'bottomImageView'", ImageView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_imageView, "field 'gifImageView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifViewControls target = this.target;
    if (target == null) {
    	throw new IllegalStateException("Bindings already cleared.");
		}
    this.target = null;

    target.bottomImageView = null;
    target.gifImageView = null;
  }
}
