/*
 * Looks up FeedbackActivity's title bar, text field and photo picker by id in a view tree, stores
 * them in its fields, and nulls them again in unbind.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.controls.LocalPhotoPicker;
import com.belriria.hzt.controls.TitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the error message names the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_editText, "field 'feedbackEditText'", EditText.class);
    target.imagePicker = Utils.findRequiredViewAsType(source, R.id.imagePicker, "field 'imagePicker'", LocalPhotoPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.feedbackEditText = null;
    target.imagePicker = null;
  }
}
