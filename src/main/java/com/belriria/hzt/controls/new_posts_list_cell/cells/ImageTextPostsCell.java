/*
 * Fills one post cell from a NewPosts: first image, type icon, title, publisher with VIP, level
 * and achievement icons, badges and publish time. Every optional view gets its visibility set on
 * each bind in both branches, so a cell rebound to another post keeps nothing from the previous
 * one. Subclasses call super.bind and then fill mediaLayout, which they populate once in their
 * constructors.
 */
package com.belriria.hzt.controls.new_posts_list_cell.cells;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belriria.core.views.BaseControl;

import com.belriria.hzt.R;
import com.belriria.hzt.adapter.NewPostsListCellStyle;
import com.belriria.hzt.controls.new_posts_list_cell.PostsCellFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.global_data_cache.GlobalConstant;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图文帖子的 cell (control_image_text_posts_cell_2): 发布者, 标记, 时间, 标题和首图.
 * 音频和视频帖子的 cell 在 media_layout 中再放它们的播放控件.
 */
public class ImageTextPostsCell extends BaseControl<NewPosts> {

    /**
     * bind uses this only to show postsTypeIcon when it equals TYPE_IMAGE_TEXT_GIF.
     */
    private final int viewType;
    private final ImageView imageImageView;
    private final ImageView postsTypeIcon;
    private final TextView titleTextView;
    private final ImageView userIconImageView;
    private final ImageView vipIcon;
    private final TextView nicknameTextView;
    private final ImageView userLevelIcon;
    private final ImageView achievementIcon;
    private final ImageView stickImageView;
    private final ImageView distillateOrHztVisitImageView;
    private final TextView timeTextView;
    /**
     * Protected so the audio and video subclasses can add their play views here.
     */
    protected final FrameLayout mediaLayout;

    public ImageTextPostsCell(Context context, NewPostsListCellStyle style, int viewType) {
        super(context);
        this.viewType = viewType;
        // Attached to this control, so the findViewById calls below resolve against the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.control_image_text_posts_cell_2, this);
        imageImageView = (ImageView) findViewById(R.id.image_imageView);
        postsTypeIcon = (ImageView) findViewById(R.id.posts_type_icon);
        titleTextView = (TextView) findViewById(R.id.title_textView);
        userIconImageView = (ImageView) findViewById(R.id.user_icon_imageView);
        vipIcon = (ImageView) findViewById(R.id.vip_icon);
        nicknameTextView = (TextView) findViewById(R.id.nickname_textView);
        userLevelIcon = (ImageView) findViewById(R.id.userLevelIcon);
        achievementIcon = (ImageView) findViewById(R.id.achievement_icon);
        stickImageView = (ImageView) findViewById(R.id.stick_imageView);
        distillateOrHztVisitImageView = (ImageView) findViewById(R.id.distillate_or_hztVisit_imageView);
        timeTextView = (TextView) findViewById(R.id.time);
        mediaLayout = (FrameLayout) findViewById(R.id.media_layout);
    }

    @Override
    public void bind(NewPosts posts) {
        // 首图 (GIF 类型的 cell 加上 GIF 标记)
        if (posts.getImageList().isEmpty()) {
            imageImageView.setVisibility(GONE);
        } else {
            imageImageView.setVisibility(VISIBLE);
            // getImageList must be non-null; only the first image's small URL is shown, with
            // default_images as the placeholder.
            loadImage(posts.getImageList().get(0).getSmallImageUrl(), R.color.default_images, imageImageView);
        }
        postsTypeIcon.setVisibility(viewType == PostsCellFactory.TYPE_IMAGE_TEXT_GIF ? VISIBLE : GONE);
        titleTextView.setText(posts.getTitle());

        // 发布者
        LoginNetRespondBean publisher = posts.getPublisher();
        // The icon is loaded without an empty check; the placeholder shows while Glide loads.
        loadImage(publisher.getUserIconUrl(), R.mipmap.defaultusericon_for_commentcell, userIconImageView);
        // Hidden for L_0, but the resource below is still set either way.
        vipIcon.setVisibility(publisher.getVipLevel() != GlobalConstant.VIPLevelEnum.L_0 ? VISIBLE : GONE);
        vipIcon.setImageResource(AppLayerConstant.getVIPLevelCircleSmallIcon(publisher.getVipLevel()));
        // Animated VIP icons are started here; a static drawable is left as is.
        if (vipIcon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) vipIcon.getDrawable()).start();
        }
        nicknameTextView.setText(publisher.getNickname());
        userLevelIcon.setImageResource(AppLayerConstant.getUserLevelIcon(publisher.getLevel()));
        // A missing achievement and an achievement with an empty icon URL both hide the icon.
        if (publisher.getWearAchievement() != null && !TextUtils.isEmpty(publisher.getWearAchievement().getIcon())) {
            achievementIcon.setVisibility(VISIBLE);
            loadImage(publisher.getWearAchievement().getIcon(), R.mipmap.achievement_default, achievementIcon);
        } else {
            achievementIcon.setVisibility(GONE);
        }

        // 精华或hzt访问标记 (hzt访问优先), 置顶, 发布时间
        distillateOrHztVisitImageView.setVisibility(posts.isHztVisit() || posts.isDistillate() ? VISIBLE : GONE);
        distillateOrHztVisitImageView.setImageResource(posts.isHztVisit() ? R.mipmap.hzt_visit : R.mipmap.post_good);
        stickImageView.setVisibility(posts.isTop() ? VISIBLE : GONE);
        // getTime is taken as milliseconds since the epoch and formatted as year/month/day
        // hour:minute in the default locale and time zone.
        timeTextView.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(posts.getTime())));
    }

    /**
     * Every image in the cell goes through here: centered crop, the given placeholder, no fade-in
     * and full disk caching.
     */
    private void loadImage(String url, int placeholder, ImageView into) {
        Glide.with(getContext()).load(url).centerCrop().placeholder(placeholder).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(into);
    }

    /**
     * Nothing to release in the base cell; the audio and video subclasses override this without
     * calling it.
     */
    @Override
    public void unbind() {

    }
}
