/*
 * Finds each view field that StarHomePageHeaderView marks with @BindView inside a source view and
 * casts it to the field's declared type, and on unbind drops those references again.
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

import com.belriria.hzt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarHomePageHeaderView_ViewBinding implements Unbinder {
  private StarHomePageHeaderView target;

  @UiThread
  public StarHomePageHeaderView_ViewBinding(StarHomePageHeaderView target) {
    // Uses the header view as its own source, the case reached through ButterKnife.bind(this) in
    // the header view's constructor.
    this(target, target);
  }

  @UiThread
  public StarHomePageHeaderView_ViewBinding(StarHomePageHeaderView target, View source) {
    // The target is kept so unbind can later clear the same object's fields.
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the requested
    // type, naming the quoted field in the error. A layout edit that removes or retypes one of
    // these ids therefore fails here, when the header view is constructed.
    target.hztBackground = Utils.findRequiredViewAsType(source, R.id.hzt_background, "field 'hztBackground'", ImageView.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'videoButton'", TextView.class);
    target.footprintButton = Utils.findRequiredViewAsType(source, R.id.footprint_button, "field 'footprintButton'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.sendwordTextView = Utils.findRequiredViewAsType(source, R.id.sendword_textView, "field 'sendwordTextView'", TextView.class);
    target.loverIconImageView = Utils.findRequiredViewAsType(source, R.id.lover_icon_imageView, "field 'loverIconImageView'", CircleImageView.class);
    target.starIconImageView = Utils.findRequiredViewAsType(source, R.id.starIcon_imageView, "field 'starIconImageView'", CircleImageView.class);
    target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIcon_Layout, "field 'userIconLayout'", RelativeLayout.class);
    target.starAndUserNicknameTextView = Utils.findRequiredViewAsType(source, R.id.star_and_user_nickname_textView, "field 'starAndUserNicknameTextView'", TextView.class);
    target.wantLoverButton = Utils.findRequiredViewAsType(source, R.id.want_lover_Button, "field 'wantLoverButton'", TextView.class);
    target.flowerListLabel = Utils.findRequiredViewAsType(source, R.id.flower_list_label, "field 'flowerListLabel'", TextView.class);
    target.giverListLayout = Utils.findRequiredViewAsType(source, R.id.giver_list_layout, "field 'giverListLayout'", LinearLayout.class);
    target.flowerListLayout = Utils.findRequiredViewAsType(source, R.id.flower_list_layout, "field 'flowerListLayout'", RelativeLayout.class);
    // These two fields are declared as plain View, so no cast is requested.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.flowerMark = Utils.findRequiredView(source, R.id.flower_mark, "field 'flowerMark'");
    target.historyFlowerTotalTextView = Utils.findRequiredViewAsType(source, R.id.history_flower_total_textView, "field 'historyFlowerTotalTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarHomePageHeaderView target = this.target;
    // Clearing the stored target before nulling the fields makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the header view's bind must not run again, since it uses these fields
    // directly.
    target.hztBackground = null;
    target.videoButton = null;
    target.footprintButton = null;
    target.line = null;
    target.sendwordTextView = null;
    target.loverIconImageView = null;
    target.starIconImageView = null;
    target.userIconLayout = null;
    target.starAndUserNicknameTextView = null;
    target.wantLoverButton = null;
    target.flowerListLabel = null;
    target.giverListLayout = null;
    target.flowerListLayout = null;
    target.mark = null;
    target.flowerMark = null;
    target.historyFlowerTotalTextView = null;
  }
}
