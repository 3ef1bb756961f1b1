/*
 * Looks up eight views of NetPhotoShowActivity by id under a root view and stores them in that
 * activity's fields; unbind later sets the same fields back to null. The one-argument constructor
 * uses the window's decor view as the root, so the activity's layout must already be set when it
 * runs. A binding object serves one activity and can be unbound only once.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.controls.HackyViewPager;

public class NetPhotoShowActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null marks the bindings as already cleared.
   */
  private NetPhotoShowActivity target;

  @UiThread
  public NetPhotoShowActivity_ViewBinding(NetPhotoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetPhotoShowActivity_ViewBinding(NetPhotoShowActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type. The quoted field text
    // names the field in the error raised when either check fails.
    target.photoPager = Utils.findRequiredViewAsType(source, R.id.photoPager, "field 'photoPager'", HackyViewPager.class);
    target.pageTextView = Utils.findRequiredViewAsType(source, R.id.page_textView, "field 'pageTextView'", TextView.class);
    target.imageDownlaodButton = Utils.findRequiredViewAsType(source, R.id.image_downlaod_button, "field 'imageDownlaodButton'", Button.class);
    target.imageSizeTextView = Utils.findRequiredViewAsType(source, R.id.image_size_textView, "field 'imageSizeTextView'", TextView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_imageView, "field 'thumbnailImageView'", ImageView.class);
  }

  /**
   * Clears every bound field. Any use of these views after unbind sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetPhotoShowActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer refers to the activity after
    // this call.
    this.target = null;

    target.photoPager = null;
    target.pageTextView = null;
    target.imageDownlaodButton = null;
    target.imageSizeTextView = null;
    target.coverLayout = null;
    target.rootLayout = null;
    target.progressBar = null;
    target.thumbnailImageView = null;
  }
}
