/*
 * Binds and unbinds the views of one StarActivityListAdapter row holder with ButterKnife-style
 * generated code. The constructor looks up every view in the inflated row by its resource id and
 * stores it in the matching holder field. unbind reverses this by clearing each field. The binding
 * can be used once: after unbind it refuses a second call.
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
import com.belriria.hzt.controls.PlayAudioView;

public class StarActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; it is null once unbind has run, and unbind
   * relies on that to detect repeat calls.
   */
  private StarActivityListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread with source being the row view; each lookup throws if the id is absent,
   * and the quoted field name is used only in that error message.
   */
  @UiThread
  public StarActivityListAdapter$ViewHolder_ViewBinding(StarActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids looked up with findRequiredView are stored as plain View, and the AsType lookups also
    // cast the found view to the given class, so a layout whose view has another type fails here
    // rather than later.
    target.topSpaceView = Utils.findRequiredView(source, R.id.top_space_view, "field 'topSpaceView'");
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.userIcon_imageView, "field 'userIconImageView'", ImageView.class);
    target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIcon_layout, "field 'userIconLayout'", RelativeLayout.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nicknameTextView'", TextView.class);
    target.achievementIcon = Utils.findRequiredViewAsType(source, R.id.achievement_icon, "field 'achievementIcon'", ImageView.class);
    target.userinfoLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_layout, "field 'userinfoLayout'", RelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
    target.markLeftPostsImageOne = Utils.findRequiredView(source, R.id.mark_left_posts_image_one, "field 'markLeftPostsImageOne'");
    target.markRightPostsImageOne = Utils.findRequiredView(source, R.id.mark_right_posts_image_one, "field 'markRightPostsImageOne'");
    target.postsImageOneImageView = Utils.findRequiredViewAsType(source, R.id.posts_image_one_imageView, "field 'postsImageOneImageView'", ImageView.class);
    target.postsImageOneLayout = Utils.findRequiredViewAsType(source, R.id.posts_image_one_layout, "field 'postsImageOneLayout'", RelativeLayout.class);
    target.markLeftPostsImageTwo = Utils.findRequiredView(source, R.id.mark_left_posts_image_two, "field 'markLeftPostsImageTwo'");
    target.markRightPostsImageTwo = Utils.findRequiredView(source, R.id.mark_right_posts_image_two, "field 'markRightPostsImageTwo'");
    target.postsImageLeftImageView = Utils.findRequiredViewAsType(source, R.id.posts_image_left_imageView, "field 'postsImageLeftImageView'", ImageView.class);
    target.postsImageRightImageView = Utils.findRequiredViewAsType(source, R.id.posts_image_right_imageView, "field 'postsImageRightImageView'", ImageView.class);
    target.postsImageNumberTextView = Utils.findRequiredViewAsType(source, R.id.posts_image_number_textView, "field 'postsImageNumberTextView'", TextView.class);
    target.postsImageNumberBackground = Utils.findRequiredViewAsType(source, R.id.posts_image_number_background, "field 'postsImageNumberBackground'", LinearLayout.class);
    target.postsImageTwoLayout = Utils.findRequiredViewAsType(source, R.id.posts_image_two_layout, "field 'postsImageTwoLayout'", RelativeLayout.class);
    target.markLeftPlayAudio = Utils.findRequiredView(source, R.id.mark_left_play_audio, "field 'markLeftPlayAudio'");
    target.markRightPlayAudio = Utils.findRequiredView(source, R.id.mark_right_play_audio, "field 'markRightPlayAudio'");
    target.playAudioView = Utils.findRequiredViewAsType(source, R.id.play_audio_view, "field 'playAudioView'", PlayAudioView.class);
    target.playAudioLayout = Utils.findRequiredViewAsType(source, R.id.play_audio_layout, "field 'playAudioLayout'", RelativeLayout.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.comment_textView, "field 'commentTextView'", TextView.class);
    target.commentClickview = Utils.findRequiredViewAsType(source, R.id.comment_clickview, "field 'commentClickview'", LinearLayout.class);
    target.shareClickview = Utils.findRequiredViewAsType(source, R.id.share_clickview, "field 'shareClickview'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the fields are cleared, so a
    // second call finds null and throws at the check below.
    StarActivityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this holder's references to the row's views; the same 26 fields
    // are cleared that the constructor set.
    target.topSpaceView = null;
    target.userIconImageView = null;
    target.userIconLayout = null;
    target.nicknameTextView = null;
    target.achievementIcon = null;
    target.userinfoLayout = null;
    target.timeTextView = null;
    target.contentTextView = null;
    target.markLeftPostsImageOne = null;
    target.markRightPostsImageOne = null;
    target.postsImageOneImageView = null;
    target.postsImageOneLayout = null;
    target.markLeftPostsImageTwo = null;
    target.markRightPostsImageTwo = null;
    target.postsImageLeftImageView = null;
    target.postsImageRightImageView = null;
    target.postsImageNumberTextView = null;
    target.postsImageNumberBackground = null;
    target.postsImageTwoLayout = null;
    target.markLeftPlayAudio = null;
    target.markRightPlayAudio = null;
    target.playAudioView = null;
    target.playAudioLayout = null;
    target.commentTextView = null;
    target.commentClickview = null;
    target.shareClickview = null;
  }
}
