/*
 * Binds and releases AboutActivity's view fields. The constructor looks up each id in the source
 * view and assigns the typed view to the matching field. unbind clears every field so the activity
 * no longer holds the views.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.controls.TitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source given, the lookups run against the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the source or the
    // view has a different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.beginnerGuideLayout = Utils.findRequiredViewAsType(source, R.id.beginner_guide_layout, "field 'beginnerGuideLayout'", RelativeLayout.class);
    target.userAgreementLayout = Utils.findRequiredViewAsType(source, R.id.user_agreement_layout, "field 'userAgreementLayout'", RelativeLayout.class);
    target.localVersionTextView = Utils.findRequiredViewAsType(source, R.id.local_version_textView, "field 'localVersionTextView'", TextView.class);
    target.versionStautsTextView = Utils.findRequiredViewAsType(source, R.id.version_stauts_textView, "field 'versionStautsTextView'", TextView.class);
    target.versionStautsLayout = Utils.findRequiredViewAsType(source, R.id.version_stauts_layout, "field 'versionStautsLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.titlebar = null;
    target.appIcon = null;
    target.beginnerGuideLayout = null;
    target.userAgreementLayout = null;
    target.localVersionTextView = null;
    target.versionStautsTextView = null;
    target.versionStautsLayout = null;
    target.textView = null;
  }
}
