/*
 * Renders each NewPosts item into a posts cell: thumbnail, title, publisher avatar, VIP, level and
 * achievement badges, highlight and pinned marks, and publish time. getView hands the layout and
 * the ViewHolder class to SimpleBaseAdapterEx. initializeViews reads the item and its publisher to
 * set each view, and Glide loads the remote images with full disk caching.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.views.SimpleBaseAdapterEx;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.global_data_cache.GlobalConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewPostsListAdapter2 extends SimpleBaseAdapterEx<NewPosts, NewPostsListAdapter2.ViewHolder> {

    private NewPostsListCellStyle cellStyle;

    public NewPostsListAdapter2(Context context, NewPostsListCellStyle cellStyle) {
        super(context);
        this.cellStyle = cellStyle;
    }

    /**
     * Same as the constructor above, but the base adapter also starts with the given data list.
     */
    public NewPostsListAdapter2(Context context, List<NewPosts> data, NewPostsListCellStyle cellStyle) {
        super(context, data);
        this.cellStyle = cellStyle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout must contain every id that ViewHolder binds, or binding throws.
        return super.getView(position, convertView, parent, R.layout.control_image_text_posts_cell_2, ViewHolder.class);
    }

    /**
     * Requires getImageList and getPublisher to be non-null, since both are dereferenced without
     * checks. Every view is set in all branches so that reused cells carry nothing over. The final
     * time line treats getTime as epoch milliseconds and formats it in the default time zone as
     * yyyy/MM/dd HH:mm; 0 in UTC gives 1970/01/01 00:00.
     */
    @Override
    public void initializeViews(ViewHolder holder, NewPosts object, int position) {
        // A null list would throw at size(); an empty list hides the thumbnail.
        List<BigPictureModel> imageList = object.getImageList();

        // 图
        if (imageList.size() > 0) {
            // Only the first image is shown, using its small URL.
            holder.imageImageView.setVisibility(View.VISIBLE);
            // The colour placeholder fills the view while loading, and DiskCacheStrategy.ALL keeps
            // both the source and the resized image on disk.
            Glide.with(getContext())
                    .load(imageList.get(0).getSmallImageUrl())
                    .centerCrop()
                    .placeholder(R.color.default_images)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageImageView);
        } else {
            // GONE rather than INVISIBLE, so a post without images takes no space for a thumbnail.
            holder.imageImageView.setVisibility(View.GONE);
        }
        // 标题
        holder.titleTextView.setText(object.getTitle());
        // 用户图标
        Glide.with(getContext()).load(object.getPublisher().getUserIconUrl())
                .centerCrop()
                .placeholder(R.mipmap.defaultusericon_for_commentcell)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.userIconImageView);
        // vip图标
        holder.vipIcon.setVisibility(
                object.getPublisher().getVipLevel() != GlobalConstant.VIPLevelEnum.L_0 ?
                        View.VISIBLE : View.GONE);
        // The icon is chosen from the VIP level even when the level is L_0 and the view is hidden,
        // so visibility and drawable are decided separately.
        holder.vipIcon.setImageResource(
                AppLayerConstant.getVIPLevelCircleSmallIcon(object.getPublisher().getVipLevel()));
        // 执行动画
        Drawable drawable = holder.vipIcon.getDrawable();
        // An AnimationDrawable does not play until started; static drawables are left as they are.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        // 用户昵称
        holder.nicknameTextView.setText(object.getPublisher().getNickname());
        // 用户等级图标
        holder.userLevelIcon.setImageResource(
                AppLayerConstant.getUserLevelIcon(object.getPublisher().getLevel()));
        // 成就图标
        if (object.getPublisher().getWearAchievement() != null && !TextUtils.isEmpty(object.getPublisher()
                .getWearAchievement().getIcon())) {
            // Shown only when the publisher wears an achievement with a non-empty icon URL; the
            // null check comes first so getIcon is never called on null.
            holder.achievementIcon.setVisibility(View.VISIBLE);
            // dontAnimate comes after crossFade and replaces that animation setting, so the badge
            // appears without a fade.
            Glide.with(getContext())
                    .load(object.getPublisher().getWearAchievement().getIcon())
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.achievement_default)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.achievementIcon);
        } else {
            holder.achievementIcon.setVisibility(View.GONE);
        }
        // 精华或hzt访问标记
        if (object.isHztVisit()) {
            // A post flagged both ways shows only hzt_visit, because isHztVisit is tested before
            // isDistillate.
            holder.distillateOrHztVisitImageView.setVisibility(View.VISIBLE);
            holder.distillateOrHztVisitImageView.setImageResource(R.mipmap.hzt_visit);
        } else if (object.isDistillate()) {
            holder.distillateOrHztVisitImageView.setVisibility(View.VISIBLE);
            holder.distillateOrHztVisitImageView.setImageResource(R.mipmap.post_good);
        } else {
            // With neither flag set the mark is hidden, so a reused cell drops the previous item's
            // mark.
            holder.distillateOrHztVisitImageView.setVisibility(View.GONE);
        }
        // 置顶标记
        holder.stickImageView.setVisibility(object.isTop() ? View.VISIBLE : View.GONE);
        // 发布时间
        holder.time.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(object.getTime
                ())));
    }

    static class ViewHolder {
        @BindView(R.id.image_imageView) ImageView imageImageView;
        @BindView(R.id.posts_type_icon) ImageView postsTypeIcon;
        @BindView(R.id.title_textView) TextView titleTextView;
        @BindView(R.id.user_icon_imageView) CircleImageView userIconImageView;
        @BindView(R.id.vip_icon) ImageView vipIcon;
        @BindView(R.id.nickname_textView) TextView nicknameTextView;
        @BindView(R.id.userLevelIcon) ImageView userLevelIcon;
        @BindView(R.id.achievement_icon) ImageView achievementIcon;
        @BindView(R.id.nickname_layout) LinearLayout nicknameLayout;
        @BindView(R.id.stick_imageView) ImageView stickImageView;
        @BindView(R.id.distillate_or_hztVisit_imageView) ImageView distillateOrHztVisitImageView;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.root_layout) RelativeLayout rootLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
