package com.belriria.hzt.controls;

import android.view.View;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

/**
 * Binder that ButterKnife.bind uses for NewPostsDetailHeaderView, matched by the $$ViewBinder name
 * suffix. Fields it writes must stay non-private and in this package.
 */
public class NewPostsDetailHeaderView$$ViewBinder<T extends NewPostsDetailHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the id is missing from the inflated
   * layout. castView casts to the field's declared type, so a layout view of another type fails
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.right_arrow_icon, "field 'rightArrowIcon'");
    target.rightArrowIcon = finder.castView(view, R.id.right_arrow_icon, "field 'rightArrowIcon'");
    view = finder.findRequiredView(source, R.id.posts_publisher_userIcon_imageView, "field 'postsPublisherUserIconImageView'");
    target.postsPublisherUserIconImageView = finder.castView(view, R.id.posts_publisher_userIcon_imageView, "field 'postsPublisherUserIconImageView'");
    view = finder.findRequiredView(source, R.id.vip_icon, "field 'vipIcon'");
    target.vipIcon = finder.castView(view, R.id.vip_icon, "field 'vipIcon'");
    view = finder.findRequiredView(source, R.id.posts_publisher_nickname_textView, "field 'postsPublisherNicknameTextView'");
    target.postsPublisherNicknameTextView = finder.castView(view, R.id.posts_publisher_nickname_textView, "field 'postsPublisherNicknameTextView'");
    view = finder.findRequiredView(source, R.id.posts_publisher_current_achievement_icon, "field 'postsPublisherCurrentAchievementIcon'");
    target.postsPublisherCurrentAchievementIcon = finder.castView(view, R.id.posts_publisher_current_achievement_icon, "field 'postsPublisherCurrentAchievementIcon'");
    view = finder.findRequiredView(source, R.id.posts_publisher_info_layout, "field 'postsPublisherInfoLayout'");
    target.postsPublisherInfoLayout = finder.castView(view, R.id.posts_publisher_info_layout, "field 'postsPublisherInfoLayout'");
    view = finder.findRequiredView(source, R.id.posts_publisher_layout, "field 'postsPublisherLayout'");
    target.postsPublisherLayout = finder.castView(view, R.id.posts_publisher_layout, "field 'postsPublisherLayout'");
    view = finder.findRequiredView(source, R.id.posts_content_container, "field 'postsContentContainer'");
    target.postsContentContainer = finder.castView(view, R.id.posts_content_container, "field 'postsContentContainer'");
    view = finder.findRequiredView(source, R.id.tag_icon, "field 'tagIcon'");
    target.tagIcon = finder.castView(view, R.id.tag_icon, "field 'tagIcon'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.tag_relativeLayout, "field 'tagRelativeLayout'");
    target.tagRelativeLayout = finder.castView(view, R.id.tag_relativeLayout, "field 'tagRelativeLayout'");
    // divider is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.channel_tag_icon, "field 'channelTagIcon'");
    target.channelTagIcon = finder.castView(view, R.id.channel_tag_icon, "field 'channelTagIcon'");
    view = finder.findRequiredView(source, R.id.channel_tag_layout, "field 'channelTagLayout'");
    target.channelTagLayout = finder.castView(view, R.id.channel_tag_layout, "field 'channelTagLayout'");
    view = finder.findRequiredView(source, R.id.channel_tag_relativeLayout, "field 'channelTagRelativeLayout'");
    target.channelTagRelativeLayout = finder.castView(view, R.id.channel_tag_relativeLayout, "field 'channelTagRelativeLayout'");
  }

  /**
   * Clears every bound field. Any use of these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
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
