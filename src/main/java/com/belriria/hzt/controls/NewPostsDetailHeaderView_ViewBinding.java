/*
 * Wires the sixteen views of the post detail header into the header's fields in one pass of the
 * constructor, from the title and the publisher's info to the two tag areas. unbind() clears them
 * all. The binder keeps the header as its target so unbind knows what to clear, and a null target
 * is what marks it as already unbound.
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

import co.lujun.androidtagview.TagContainerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder that ButterKnife.bind uses for NewPostsDetailHeaderView, matched by the _ViewBinding name
 * suffix. Fields it writes must stay non-private and in this package.
 */
public class NewPostsDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null, which is exactly what unbind
   * checks.
   */
  private NewPostsDetailHeaderView target;

  @UiThread
  public NewPostsDetailHeaderView_ViewBinding(NewPostsDetailHeaderView target) {
    // Searching the header itself means every id below must lie inside the header's own view tree.
    this(target, target);
  }

  /**
   * findRequiredView fails with the quoted field name if the id is missing from the inflated
   * layout. castView casts to the field's declared type, so a layout view of another type fails
   * here.
   */
  @UiThread
  public NewPostsDetailHeaderView_ViewBinding(NewPostsDetailHeaderView target, View source) {
    this.target = target;

    // Assignments run in field order. If a lookup fails partway, earlier fields stay set and later
    // ones are never assigned.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.rightArrowIcon = Utils.findRequiredViewAsType(source, R.id.right_arrow_icon, "field 'rightArrowIcon'", ImageView.class);
    // The layout must declare this view as a CircleImageView; a plain ImageView at this id fails
    // the cast.
    target.postsPublisherUserIconImageView = Utils.findRequiredViewAsType(source, R.id.posts_publisher_userIcon_imageView, "field 'postsPublisherUserIconImageView'", CircleImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.postsPublisherNicknameTextView = Utils.findRequiredViewAsType(source, R.id.posts_publisher_nickname_textView, "field 'postsPublisherNicknameTextView'", TextView.class);
    target.postsPublisherCurrentAchievementIcon = Utils.findRequiredViewAsType(source, R.id.posts_publisher_current_achievement_icon, "field 'postsPublisherCurrentAchievementIcon'", ImageView.class);
    target.postsPublisherInfoLayout = Utils.findRequiredViewAsType(source, R.id.posts_publisher_info_layout, "field 'postsPublisherInfoLayout'", LinearLayout.class);
    target.postsPublisherLayout = Utils.findRequiredViewAsType(source, R.id.posts_publisher_layout, "field 'postsPublisherLayout'", RelativeLayout.class);
    target.postsContentContainer = Utils.findRequiredViewAsType(source, R.id.posts_content_container, "field 'postsContentContainer'", LinearLayout.class);
    target.tagIcon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'tagIcon'", ImageView.class);
    // The plain tags and the channel tags share one structure: an icon, a TagContainerLayout and
    // an enclosing RelativeLayout, each of which is required.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagContainerLayout.class);
    target.tagRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tag_relativeLayout, "field 'tagRelativeLayout'", RelativeLayout.class);
    // divider is declared as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.channelTagIcon = Utils.findRequiredViewAsType(source, R.id.channel_tag_icon, "field 'channelTagIcon'", ImageView.class);
    target.channelTagLayout = Utils.findRequiredViewAsType(source, R.id.channel_tag_layout, "field 'channelTagLayout'", TagContainerLayout.class);
    target.channelTagRelativeLayout = Utils.findRequiredViewAsType(source, R.id.channel_tag_relativeLayout, "field 'channelTagRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Clears every bound field. Any use of these fields after unbind sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPostsDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference first, so it no longer keeps the header reachable once the
    // fields below are cleared.
    this.target = null;

    // Only these sixteen fields are nulled. Any other state the header set up from them, such as
    // listeners, is left as it is.
    target.titleTextView = null;
    target.rightArrowIcon = null;
    target.postsPublisherUserIconImageView = null;
    target.vipIcon = null;
    target.postsPublisherNicknameTextView = null;
    target.postsPublisherCurrentAchievementIcon = null;
    target.postsPublisherInfoLayout = null;
    target.postsPublisherLayout = null;
    target.postsContentContainer = null;
    target.tagIcon = null;
    target.tagLayout = null;
    target.tagRelativeLayout = null;
    target.divider = null;
    target.channelTagIcon = null;
    target.channelTagLayout = null;
    target.channelTagRelativeLayout = null;
  }
}
