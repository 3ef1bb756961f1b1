/*
 * Fills NewUserGuideActivity's five view fields from its layout on construction and nulls them on
 * unbind. The two steps form a pair, and unbind may run only once per instance.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds five views by id. findRequiredView fails if the inflated layout lacks any of them, and
 * castView enforces the declared type. The layout must keep all five ids, including body_layout,
 * which the activity never reads.
 */
public class NewUserGuideActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what makes a repeated unbind throw.
   */
  private NewUserGuideActivity target;

  @UiThread
  public NewUserGuideActivity_ViewBinding(NewUserGuideActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserGuideActivity_ViewBinding(NewUserGuideActivity target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
    // The field button is bound as a TextView, so the view with id button must be a TextView or a
    // subclass of it.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_textView, "field 'hintTextView'", TextView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", LinearLayout.class);
  }

  /**
   * Nulls every field so the target drops all its view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewUserGuideActivity target = this.target;
    // A second call throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.contentTextView = null;
    target.button = null;
    target.hintTextView = null;
    target.bodyLayout = null;
  }
}
