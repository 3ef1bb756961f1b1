/*
 * Renders a post's detail header from a NewPosts model. It covers the title, the publisher row,
 * the rich media body handed to PostsRichMediaContentsControls, tag and channel chips, a badge, an
 * optional recommendation line and a fixed row of tipper avatars. bind fills every section in turn
 * and wires taps to the user homepage, a tag's post list or a channel homepage. Image taps in the
 * body are forwarded through this view's own listener field, which is read at tap time.
 * updateTipInfo redraws only the tip row, leaving the rest of the bound post as it is.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.views.BaseControl;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.galvibex.AppRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.ChannelPostsHomepageActivity;
import com.belriria.hzt.NewPostsListActivity;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.NewTipInfo;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.domainbean_model.NewPostsList.PostsTag;
import core_lib.global_data_cache.GlobalConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示帖子的标题、富媒体内容、发布者信息、标签、频道和打赏信息的控件
 */
public class NewPostsContentsHeaderView extends BaseControl<NewPosts> {

    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.distillate_or_hztVisit_imageView) ImageView distillateOrHztVisitImageView;
    @BindView(R.id.recommend_layout) LinearLayout recommendLayout;
    @BindView(R.id.recommend_textView) TextView recommendTextView;
    @BindView(R.id.title_textView) TextView  titleTextView;
    @BindView(R.id.right_arrow_icon) ImageView  rightArrowIcon;
    @BindView(R.id.posts_publisher_userIcon_imageView) CircleImageView  postsPublisherUserIconImageView;
    @BindView(R.id.vip_icon) ImageView vipIcon;
    @BindView(R.id.posts_publisher_nickname_textView) TextView  postsPublisherNicknameTextView;
    @BindView(R.id.posts_publisher_current_achievement_icon) ImageView  postsPublisherCurrentAchievementIcon;
    @BindView(R.id.posts_publisher_info_layout) LinearLayout  postsPublisherInfoLayout;
    @BindView(R.id.posts_publisher_layout) RelativeLayout  postsPublisherLayout;

    @BindView(R.id.posts_contents_controls) PostsRichMediaContentsControls  postsContentsControls;

    @BindView(R.id.tag_icon) ImageView tagIcon;
    @BindView(R.id.tag_container_layout) TagContainerLayout  tagContainerLayout;
    @BindView(R.id.tag_layout) RelativeLayout  tagLayout;

    @BindView(R.id.channel_icon) ImageView channelIcon;
    @BindView(R.id.channel_container_layout) TagContainerLayout channelContainerLayout;
    @BindView(R.id.channel_layout) RelativeLayout channelLayout;

    @BindView(R.id.tip_total) TextView tipTotal;
    @BindView(R.id.tip_list_layout) LinearLayout tipListLayout;

    /**
     * Defaults to false, so channel chips ignore taps until setChannelClickable(true) is called;
     * tag chips navigate regardless of this flag.
     */
    private boolean channelClickable;
    /**
     * May be set before or after bind, because the inner listener reads this field when a tap
     * happens; while it is null, image taps in the body are dropped.
     */
    private OnImageClickListener onImageClickListener;

    public NewPostsContentsHeaderView(Context context) {
        super(context);

        initViews(context);
    }

    public NewPostsContentsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public void setChannelClickable(boolean ChannelClickable) {
        channelClickable = ChannelClickable;
    }

    /**
     * Both constructors end here, so the view works the same when built in code or from XML.
     * Inflating with this as parent attaches the layout's children directly, and only then can
     * ButterKnife find them by id.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.control_new_posts_content_headerview, this);

        ButterKnife.bind(this);
    }

    @Override
    public void bind(NewPosts bindObj) {

        this.titleTextView.setText(bindObj.getTitle());

        initPostsPublisherInfo(bindObj);

        // The body is bound first, and its listener is replaced on every bind; the anonymous
        // listener checks the outer field for null on each tap.
        postsContentsControls.bind(bindObj);
        postsContentsControls.setOnImageClickListener(new PostsRichMediaContentsControls.OnImageClickListener() {
            @Override
            public void onImageClick(int index, List<BigPictureModel> bigPictureDataList) {
                if (onImageClickListener != null)
                    onImageClickListener.onImageClick(index, bigPictureDataList);
            }
        });

        initPostsTagList(bindObj.getTags());
        initPostsChannelList(bindObj.getChannels());
        initTipInfo(bindObj);

        // The visit badge takes priority: a post that is both visited and distillate shows only
        // the visit image. When neither applies the view is hidden, so no image from an earlier
        // bind stays on screen.
        if (bindObj.isHztVisit()) {
            distillateOrHztVisitImageView.setVisibility(VISIBLE);
            distillateOrHztVisitImageView.setImageResource(R.mipmap.post_detail_visit);
        } else if (bindObj.isDistillate() && !bindObj.isHztVisit()) {
            distillateOrHztVisitImageView.setVisibility(VISIBLE);
            distillateOrHztVisitImageView.setImageResource(R.mipmap.post_detail_good);
        } else {
            distillateOrHztVisitImageView.setVisibility(GONE);
        }

        // Null or empty recommend words hide the whole row. The text is written only when the row
        // is shown, so a hidden row may still hold the previous post's text.
        recommendLayout.setVisibility(!TextUtils.isEmpty(bindObj.getRecommendWords()) ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(bindObj.getRecommendWords()))
            recommendTextView.setText(bindObj.getRecommendWords());
    }

    /**
     * Releases only the body control; the null check covers the case where the generated binding's
     * unbind has already cleared that field.
     */
    @Override
    public void unbind() {
        if (postsContentsControls != null) {
            postsContentsControls.unbind();
        }
    }

    private void initPostsPublisherInfo(NewPosts postsModel) {
        // The click listener captures postsModel and is replaced on each bind, so it always opens
        // the homepage of the most recently bound publisher.
        this.postsPublisherLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.gotoUserHomepage()
                        .withUserId(postsModel.getPublisher().getUserId())
                        .navigation(getContext());
            }
        });

        Glide.with(getContext())
                .load(postsModel.getPublisher().getUserIconUrl())
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.defaultusericon_for_commentcell)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this.postsPublisherUserIconImageView);

        // The VIP badge is hidden when the level code is 0 or below, but its image is set either
        // way. An AnimationDrawable resource is started explicitly, because an animation list
        // otherwise stays on its first frame.
        this.vipIcon.setVisibility(postsModel.getPublisher().getVipLevel().getCode() > 0 ? VISIBLE : GONE);
        this.vipIcon.setImageResource(AppLayerConstant.getVIPLevelCircleSmallIcon(postsModel.getPublisher().getVipLevel()));
        Drawable background = this.vipIcon.getDrawable();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }

        this.postsPublisherNicknameTextView.setText(postsModel.getPublisher().getNickname());
        // The user-level icon is drawn to the right of the nickname at its intrinsic size; passing
        // null for the other three sides leaves them empty.
        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), AppLayerConstant.getUserLevelIcon(postsModel.getPublisher().getLevel()));
        this.postsPublisherNicknameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

        // With no worn achievement the icon is hidden; otherwise Glide loads it over a default
        // placeholder.
        if (postsModel.getPublisher().getWearAchievement() != null) {
            this.postsPublisherCurrentAchievementIcon.setVisibility(VISIBLE);

            Glide.with(getContext())
                    .load(postsModel.getPublisher().getWearAchievement().getIcon())
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.achievement_default)
                    .into(this.postsPublisherCurrentAchievementIcon);
        } else {
            this.postsPublisherCurrentAchievementIcon.setVisibility(GONE);
        }

    }

    /**
     * When tags is null or empty, the row is hidden but an empty list still reaches setTags, which
     * clears any chips from an earlier bind.
     */
    private void initPostsTagList(final List<PostsTag> tags) {
        List<String> tagsName = new ArrayList<>();

        if (tags != null && tags.size() > 0) {
            tagLayout.setVisibility(VISIBLE);

            for (PostsTag tagModel : tags) {
                tagsName.add(tagModel.getName());
            }
        } else {
            tagLayout.setVisibility(GONE);
        }

        tagContainerLayout.setTags(tagsName);
        // The chip position indexes straight into tags, which works because tagsName was built in
        // the same order. If the intent factory throws SimpleIllegalArgumentException, it is
        // printed and the tap does nothing.
        tagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                try {
                    Intent intent = NewPostsListActivity.newActivityIntentWithTag(getContext(), tags.get(position));
                    getContext().startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }

        });
    }

    /**
     * Unlike tags, an empty channel list returns before setTags and before the listener is
     * replaced, so old chips stay in the container while the whole layout is hidden.
     */
    private void initPostsChannelList(final List<PostsChannel> channels) {
        if (channels != null && channels.size() > 0) {
            channelLayout.setVisibility(VISIBLE);
        } else {
            channelLayout.setVisibility(GONE);
            return;
        }

        List<String> channelsName = new ArrayList<>();

        for (PostsChannel channelModel : channels) {
            channelsName.add(channelModel.getName());
        }

        channelContainerLayout.setTags(channelsName);
        channelContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The flag is read at tap time, not when the listener is attached, so calling
                // setChannelClickable after bind still takes effect.
                if (channelClickable) {
                    gotoPostsChannelHomePageActivity(channels.get(position));
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }

            private void gotoPostsChannelHomePageActivity(PostsChannel channelModel) {
                try {
                    Intent intent = ChannelPostsHomepageActivity.newActivityIntent(getContext(), channelModel);
                    getContext().startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Always builds exactly N avatar cells, whatever the tip count; cells past the end of the tip
     * list stay blank and have no click handler. For example, 3 tips fill cells 0 to 2 and leave 5
     * empty cells.
     */
    public void initTipInfo(final NewPosts postsModel) {
        this.tipTotal.setText("共收到打赏 " + postsModel.getTipTotal() + " 海浪币");

        // With 8 cells there are 7 spacers, so the row holds 15 children. Each spacer is 0 wide
        // with weight 1, which splits the leftover width evenly between the cells.
        final int N = 8;// 展示8个头像; 头像之间插入 weight = 1 的占位 View 平均分配宽度

        // Clearing first makes repeated calls, including those from updateTipInfo, replace the row
        // instead of appending another 15 children.
        this.tipListLayout.removeAllViews();

        for (int i = 0; i < N; i++) {
            // Inflating with attachToRoot false gives the cell layout params matching
            // tipListLayout without adding it; it is added explicitly further down.
            View tipItemView = LayoutInflater.from(getContext()).inflate(R.layout.cell_new_posts_details_tip_list, tipListLayout, false);

            final CircleImageView userIcon = (CircleImageView) tipItemView.findViewById(R.id.user_icon);
            ImageView vipIcon = (ImageView) tipItemView.findViewById(R.id.vip_icon);
            TextView tipNumberTextView = (TextView) tipItemView.findViewById(R.id.tip_number_textView);

            // getTipList() is read for each cell, and the list must be non-null, since its size is
            // taken before any check.
            if (i < postsModel.getTipList().size()) {
                final NewTipInfo tipModel = postsModel.getTipList().get(i);

                Glide.with(getContext())
                        .load(tipModel.getUserInfo().getUserIconUrl())
                        .centerCrop()
                        .crossFade()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(userIcon);

                // This follows the same VIP badge rule as the publisher row, but compares against
                // L_0 instead of a numeric code.
                vipIcon.setVisibility(tipModel.getUserInfo().getVipLevel() != GlobalConstant.VIPLevelEnum.L_0 ? VISIBLE : GONE);
                vipIcon.setImageResource(AppLayerConstant.getVIPLevelCircleSmallIcon(tipModel.getUserInfo().getVipLevel()));
                Drawable background = vipIcon.getDrawable();
                if (background instanceof AnimationDrawable) {
                    ((AnimationDrawable) background).start();
                }

                // Concatenating with "" turns the number into text; a bare int passed to setText
                // would be taken as a string resource id.
                tipNumberTextView.setText("" + tipModel.getTipTotal());

                tipItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.gotoUserHomepage()
                                .withUserId(tipModel.getUserInfo().getUserId())
                                .navigation(getContext());
                    }
                });
            }

            tipListLayout.addView(tipItemView);

            // Spacers go only between cells: when i is 7, i + 1 equals N, so nothing is added
            // after the last cell.
            if (i + 1 < N) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                textView.setLayoutParams(layoutParams);

                tipListLayout.addView(textView);
            }

        }
    }

    // 只更新打赏数据
    public void updateTipInfo(NewPosts bindObj){
        // Rebuilds the tip total and avatar row only; the title, body, chips and badge keep what
        // the last bind set.
        initTipInfo(bindObj);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Receives the tapped image's index and the full big picture list, both passed up unchanged
     * from the body control.
     */
    public interface OnImageClickListener {
        void onImageClick(int position, List<BigPictureModel> bigPictureModelList);
    }
}
