/*
 * Assigns the animation popup's image view and its two layouts from the inflated view by id, and
 * sets them back to null on unbind. Each id must exist in the layout with the stated type.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class GivePropSuccessedAnimationPopupWindow_ViewBinding implements Unbinder {
  private GivePropSuccessedAnimationPopupWindow target;

  @UiThread
  public GivePropSuccessedAnimationPopupWindow_ViewBinding(
      GivePropSuccessedAnimationPopupWindow target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_imageView, "field 'gifImageView'", ImageView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivePropSuccessedAnimationPopupWindow target = this.target;
    // A second unbind fails here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
    target.popLayout = null;
    target.rootLayout = null;
  }
}
