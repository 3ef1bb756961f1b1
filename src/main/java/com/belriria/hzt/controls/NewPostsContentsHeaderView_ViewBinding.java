/*
 * Looks up the header's 20 view fields by id in a source view, and nulls all of them on unbind.
 * The one-argument constructor uses the header as its own source, which matches how the control
 * inflates its layout into itself. Construction must come after that inflation, and unbind can run
 * only once per instance.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.belriria.hzt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewPostsContentsHeaderView_ViewBinding implements Unbinder {
    private NewPostsContentsHeaderView target;

    /**
     * Reached through ButterKnife.bind(this) in the header. Searching the header itself works
     * because initViews has already inflated the layout into it.
     */
    @UiThread
    public NewPostsContentsHeaderView_ViewBinding(NewPostsContentsHeaderView target) {
        this(target, target);
    }

    /**
     * The source can be any view that contains these ids. The target only receives the found
     * references and is kept so that unbind can clear them.
     */
    @UiThread
    public NewPostsContentsHeaderView_ViewBinding(NewPostsContentsHeaderView target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws with the quoted
        // field name, so each id here must exist in the inflated layout. The assignment order does
        // not follow the declaration order and has no effect.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.rightArrowIcon = Utils.findRequiredViewAsType(source, R.id.right_arrow_icon, "field 'rightArrowIcon'", ImageView.class);
        target.postsPublisherUserIconImageView = Utils.findRequiredViewAsType(source, R.id.posts_publisher_userIcon_imageView, "field 'postsPublisherUserIconImageView'", CircleImageView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.postsPublisherNicknameTextView = Utils.findRequiredViewAsType(source, R.id.posts_publisher_nickname_textView, "field 'postsPublisherNicknameTextView'", TextView.class);
        target.postsPublisherCurrentAchievementIcon = Utils.findRequiredViewAsType(source, R.id.posts_publisher_current_achievement_icon, "field 'postsPublisherCurrentAchievementIcon'", ImageView.class);
        target.postsPublisherInfoLayout = Utils.findRequiredViewAsType(source, R.id.posts_publisher_info_layout, "field 'postsPublisherInfoLayout'", LinearLayout.class);
        target.postsPublisherLayout = Utils.findRequiredViewAsType(source, R.id.posts_publisher_layout, "field 'postsPublisherLayout'", RelativeLayout.class);
        // PostsRichMediaContentsControls is a custom view, so the layout must declare that class
        // at this id or the type check fails.
        target.postsContentsControls = Utils.findRequiredViewAsType(source, R.id.posts_contents_controls, "field 'postsContentsControls'", PostsRichMediaContentsControls.class);
        target.tagIcon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'tagIcon'", ImageView.class);
        target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_container_layout, "field 'tagContainerLayout'", TagContainerLayout.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", RelativeLayout.class);
        target.channelIcon = Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'channelIcon'", ImageView.class);
        target.channelContainerLayout = Utils.findRequiredViewAsType(source, R.id.channel_container_layout, "field 'channelContainerLayout'", TagContainerLayout.class);
        target.channelLayout = Utils.findRequiredViewAsType(source, R.id.channel_layout, "field 'channelLayout'", RelativeLayout.class);
        target.tipTotal = Utils.findRequiredViewAsType(source, R.id.tip_total, "field 'tipTotal'", TextView.class);
        target.tipListLayout = Utils.findRequiredViewAsType(source, R.id.tip_list_layout, "field 'tipListLayout'", LinearLayout.class);
        target.distillateOrHztVisitImageView = Utils.findRequiredViewAsType(source, R.id.distillate_or_hztVisit_imageView, "field 'distillateOrHztVisitImageView'", ImageView.class);
        target.recommendTextView = Utils.findRequiredViewAsType(source, R.id.recommend_textView, "field 'recommendTextView'", TextView.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
    }

    /**
     * Can run only once per binding instance. Afterwards every bound field is null until a new
     * binding is created for the header.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewPostsContentsHeaderView target = this.target;
        // The first call nulls target before clearing the fields, so any repeat call lands on this
        // guard and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, header methods that touch these fields would hit null. The
        // header's own unbind null-checks postsContentsControls, so it still returns normally
        // after this.
        target.titleTextView = null;
        target.rightArrowIcon = null;
        target.postsPublisherUserIconImageView = null;
        target.vipIcon = null;
        target.postsPublisherNicknameTextView = null;
        target.postsPublisherCurrentAchievementIcon = null;
        target.postsPublisherInfoLayout = null;
        target.postsPublisherLayout = null;
        target.postsContentsControls = null;
        target.tagIcon = null;
        target.tagContainerLayout = null;
        target.tagLayout = null;
        target.channelIcon = null;
        target.channelContainerLayout = null;
        target.channelLayout = null;
        target.tipTotal = null;
        target.tipListLayout = null;
        target.distillateOrHztVisitImageView = null;
        target.recommendTextView = null;
        target.recommendLayout = null;
    }
}
