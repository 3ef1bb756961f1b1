/*
 * Connects the thirteen fields of NewPostsListAdapter2.ViewHolder to views found by id inside a
 * posts cell, and releases them on unbind. The constructor looks up every id in the source view
 * and casts each view to the field's declared type. unbind sets every field back to null and
 * forgets the target, so one binding can be unbound only once.
 */
package com.belriria.hzt.adapter;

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

public class NewPostsListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind treats null as the sign that the bindings were already
   * cleared.
   */
  private NewPostsListAdapter2.ViewHolder target;

  @UiThread
  public NewPostsListAdapter2$ViewHolder_ViewBinding(NewPostsListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the found view is not of the given
    // class; the quoted text names the field in that error.
    target.imageImageView = Utils.findRequiredViewAsType(source, R.id.image_imageView, "field 'imageImageView'", ImageView.class);
    target.postsTypeIcon = Utils.findRequiredViewAsType(source, R.id.posts_type_icon, "field 'postsTypeIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    // The avatar view in the layout must be a CircleImageView, not just an ImageView, because the
    // lookup casts to that class.
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.user_icon_imageView, "field 'userIconImageView'", CircleImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nicknameTextView'", TextView.class);
    // Unlike the other ids, this one is camel-cased, so the layout must spell it exactly the same
    // way.
    target.userLevelIcon = Utils.findRequiredViewAsType(source, R.id.userLevelIcon, "field 'userLevelIcon'", ImageView.class);
    target.achievementIcon = Utils.findRequiredViewAsType(source, R.id.achievement_icon, "field 'achievementIcon'", ImageView.class);
    target.nicknameLayout = Utils.findRequiredViewAsType(source, R.id.nickname_layout, "field 'nicknameLayout'", LinearLayout.class);
    target.stickImageView = Utils.findRequiredViewAsType(source, R.id.stick_imageView, "field 'stickImageView'", ImageView.class);
    target.distillateOrHztVisitImageView = Utils.findRequiredViewAsType(source, R.id.distillate_or_hztVisit_imageView, "field 'distillateOrHztVisitImageView'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPostsListAdapter2.ViewHolder target = this.target;
    // A repeated unbind fails here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the holder no longer references the cell's views after unbind.
    target.imageImageView = null;
    target.postsTypeIcon = null;
    target.titleTextView = null;
    target.userIconImageView = null;
    target.vipIcon = null;
    target.nicknameTextView = null;
    target.userLevelIcon = null;
    target.achievementIcon = null;
    target.nicknameLayout = null;
    target.stickImageView = null;
    target.distillateOrHztVisitImageView = null;
    target.time = null;
    target.rootLayout = null;
  }
}
