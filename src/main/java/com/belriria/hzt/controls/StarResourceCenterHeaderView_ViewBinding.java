/*
 * Fills seven view fields of StarResourceCenterHeaderView from its layout: the recommended-subject
 * pager and its container, two hot-video views and their row, an event image and a view-all text.
 * unbind nulls them all and may run only once.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.controls.animation_view_pager.ClipViewPager;
import com.belriria.hzt.R;

public class StarResourceCenterHeaderView_ViewBinding implements Unbinder {
  private StarResourceCenterHeaderView target;

  @UiThread
  public StarResourceCenterHeaderView_ViewBinding(StarResourceCenterHeaderView target) {
    // Searches the target itself, so all seven ids must lie inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public StarResourceCenterHeaderView_ViewBinding(StarResourceCenterHeaderView target, View source) {
    this.target = target;

    // ClipViewPager comes from a separate controls package; the view with this id must be that
    // class or a subclass of it.
    target.recommendedSubjectClipViewPager = Utils.findRequiredViewAsType(source, R.id.recommended_subject_clipViewPager, "field 'recommendedSubjectClipViewPager'", ClipViewPager.class);
    target.recommendedSubjectLayout = Utils.findRequiredViewAsType(source, R.id.recommended_subject_layout, "field 'recommendedSubjectLayout'", RelativeLayout.class);
    // findRequiredView checks only that the id exists, not its type, and returns a plain View. So
    // leftHotVideo and rightHotVideo are declared as View, and any kind of view fits.
    target.leftHotVideo = Utils.findRequiredView(source, R.id.left_hot_video, "field 'leftHotVideo'");
    target.rightHotVideo = Utils.findRequiredView(source, R.id.right_hot_video, "field 'rightHotVideo'");
    target.hotVideoLayout = Utils.findRequiredViewAsType(source, R.id.hot_video_layout, "field 'hotVideoLayout'", LinearLayout.class);
    target.hotEventImageView = Utils.findRequiredViewAsType(source, R.id.hot_event_imageView, "field 'hotEventImageView'", ImageView.class);
    target.viewAllTextView = Utils.findRequiredViewAsType(source, R.id.view_all_textView, "field 'viewAllTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarResourceCenterHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendedSubjectClipViewPager = null;
    target.recommendedSubjectLayout = null;
    target.leftHotVideo = null;
    target.rightHotVideo = null;
    target.hotVideoLayout = null;
    target.hotEventImageView = null;
    target.viewAllTextView = null;
  }
}
