/*
 * Binds each Posts item to a reused row of the star activity feed and forwards taps to listeners
 * set by the host. getView hands the row layout and the ViewHolder class to the base adapter, and
 * initializeViews, an override of the base adapter's hook, fills one holder from one item. Because
 * holders are reused across positions, initializeViews sets the visibility, text, colour and click
 * handler of each varying part on every bind. The five listener fields and the top-space flag are
 * the only state; the flag is read when a row is bound and the listeners when a row is tapped.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.views.SimpleBaseAdapterEx;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.belriria.hzt.controls.PlayAudioView;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.PostsList.Album;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.toolutils.ToolsForThisProject;

import java.util.List;

/**
 * 明星动态
 */
public class StarActivityListAdapter extends SimpleBaseAdapterEx<Posts, StarActivityListAdapter.ViewHolder> {

    /**
     * Optional callbacks; click handlers read these fields at tap time, so a listener set after
     * rows are bound still gets their taps, and a null listener turns the tap into a no-op.
     */
    private OnCommentClickListener commentClickListener;
    private OnShareClickListener shareClickListener;
    private OnImageClickListener imageClickListener;
    private OnUserIconClickListener onUserIconClickListener;
    private OnNicknameClickListener onNicknameClickListener;

    /**
     * When true, the gap view of the row isFirstCell reports as first is removed; every other row
     * keeps its gap.
     */
    private boolean isHideTopSpace;

    public StarActivityListAdapter(Context context) {
        super(context);
    }

    public StarActivityListAdapter(Context context, List<Posts> dataSource) {
        super(context, dataSource);
    }

    /**
     * Read only inside initializeViews, so a change shows up on rows only when they are next
     * bound.
     */
    public void setHideTopSpace(boolean isHideTopSpace){
        this.isHideTopSpace = isHideTopSpace;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passes the row layout and the holder class to the base adapter, which supplies the
        // holder handed to initializeViews.
        return super.getView(position, convertView, parent, R.layout.cell_star_activity, ViewHolder.class);
    }

    @Override
    public void initializeViews(final ViewHolder holder, final Posts model, final int position) {

        // Visibility is set both ways on every bind, because a recycled holder that once showed
        // the first row may now show another position.
        holder.topSpaceView.setVisibility(isHideTopSpace&&isFirstCell(position)?View.GONE:View.VISIBLE);

        // Avatar is loaded only when a publisher exists; DiskCacheStrategy.ALL keeps both the
        // downloaded source and the resized result on disk.
        if (model.getPublisher() != null) {
            // 头像
            Glide.with(getContext())
                    .load(model.getPublisher().getUserIconUrl())
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.defaultusericon_for_commentcell)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.userIconImageView);
        }

        holder.userIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps the shared double-click check reports as too fast are dropped before any
                // listener is reached.
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;
                // Only the publisher's id is passed; with no listener or no publisher the tap does
                // nothing.
                if (onUserIconClickListener != null && model.getPublisher() != null) {
                    onUserIconClickListener.onUserIconClick(model.getPublisher().getUserId());
                }
            }
        });

        // 昵称
        holder.nicknameTextView.setText(model.getPublisher() != null ? model.getPublisher().getNickname() : "unknown");
        // Nickname taps carry no data and skip the double-click check used by the other handlers.
        holder.nicknameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNicknameClickListener != null) {
                    onNicknameClickListener.onNicknameClick();
                }
            }
        });
        // 用户等级图标
        LoginNetRespondBean publisher = model.getPublisher();
        // Defaults are then adjusted in three cases: a publisher with the fixed id keeps the
        // default icon but gets another text colour; any other publisher gets the icon for its
        // level; no publisher gets the level 0 icon with the default colour.
        int userLevelIconId = R.mipmap.icon_title_hzt;
        int userColor = R.color.detail_maintitle_text_color;
        if (publisher != null) {
            if ("56f0b5af825275606fe391e1".equals(model.getPublisher().getUserId())) {
                userColor = R.color.integral_detals_add_text_color;
            } else {
                userLevelIconId = AppLayerConstant.getUserLevelIcon(model.getPublisher().getLevel());
            }

        } else {
            userLevelIconId = R.mipmap.icon_title_0;
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is forced to 45dp by 15dp
        // at the right of the nickname, whatever its own size.
        Drawable drawable = ContextCompat.getDrawable(getContext(), userLevelIconId);
        drawable.setBounds(0, 0, SimpleDensityTools.dpToPx(45), SimpleDensityTools.dpToPx(15));
        holder.nicknameTextView.setCompoundDrawables(null, null, drawable, null);
        holder.nicknameTextView.setTextColor(getContext().getResources().getColor(userColor));

        // 来自 时间
        holder.timeTextView.setText(ToolsForThisProject.formatRelativeTime(model.getTime()) + "  " + model.getSource());

        // 内容文字
        holder.contentTextView.setText(model.getContent());
        // Hidden when the content is null or empty so no blank text line takes space.
        holder.contentTextView.setVisibility(TextUtils.isEmpty(model.getContent()) ? View.GONE : View.VISIBLE);

        // 图片
        holder.postsImageOneImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single image and the left image both report index 0 and the right image
                // reports 1, so the listener gets the whole album and the index of the tapped
                // thumbnail.
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(model.getImageAlbumList(), 0, holder.postsImageOneImageView);
                }
            }
        });
        holder.postsImageLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(model.getImageAlbumList(), 0, holder.postsImageLeftImageView);
                }
            }
        });
        holder.postsImageRightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(model.getImageAlbumList(), 1, holder.postsImageRightImageView);
                }
            }
        });

        // Both image layouts are hidden first, then at most one is shown: 0 images shows neither,
        // 1 uses the single large layout, 2 or more use the two-thumbnail layout.
        holder.postsImageOneLayout.setVisibility(View.GONE);
        holder.postsImageTwoLayout.setVisibility(View.GONE);
        if (model.getImageAlbumList().size() > 0) {
            if (model.getImageAlbumList().size() == 1) {
                holder.postsImageOneLayout.setVisibility(View.VISIBLE);

                String url = model.getImageAlbumList().get(0).getSmallImageUrl();
                Glide.with(getContext())
                        .load(url)
                        .centerCrop()
                        .crossFade()
                        .placeholder(R.color.default_images)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.postsImageOneImageView);
            } else {
                holder.postsImageTwoLayout.setVisibility(View.VISIBLE);

                // 大于2张显示角标
                holder.postsImageNumberBackground.setVisibility(model.getImageAlbumList().size() > 2 ? View.VISIBLE : View.GONE);
                // Example: 5 images shows both thumbnails and a badge reading 5; with exactly 2
                // the badge is hidden and its text is not set.
                if (holder.postsImageNumberBackground.getVisibility() == View.VISIBLE) {
                    holder.postsImageNumberTextView.setText("" + model.getImageAlbumList().size());
                }

                // Only the first two album entries are drawn; the rest reach the host through the
                // list passed on tap.
                String leftUrl = model.getImageAlbumList().get(0).getSmallImageUrl();
                Glide.with(getContext())
                        .load(leftUrl)
                        .centerCrop()
                        .crossFade()
                        .placeholder(R.color.default_images)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.postsImageLeftImageView);
                String rightUrl = model.getImageAlbumList().get(1).getSmallImageUrl();
                Glide.with(getContext())
                        .load(rightUrl)
                        .centerCrop()
                        .crossFade()
                        .placeholder(R.color.default_images)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.postsImageRightImageView);
            }
        }

        // 音频
        holder.playAudioLayout.setVisibility(model.getTopicType() == GlobalConstant.TopicTypeEnum.Audio ? View.VISIBLE : View.GONE);
        // unBind and setEnabled(true) run for every row, audio or not, so the state this recycled
        // view had for its previous item is reset before the optional bind below.
        holder.playAudioView.unBind();
        holder.playAudioView.setEnabled(true);
        if (model.getTopicType() == GlobalConstant.TopicTypeEnum.Audio) {
            holder.playAudioView.bind(model);
            // A play-button tap redraws the whole list, so each visible row is bound again and
            // each audio view is bound to its own item.
            holder.playAudioView.setPlayingButtonClickListener(new PlayAudioView.OnPlayingButtonClickListener() {
                @Override
                public void onClick() {
                    // 点击播放按钮后刷新列表
                    notifyDataSetChanged();
                }
            });
        }

        // 评论数
        holder.commentTextView.setText(model.getCommentNum() <= 0 ? "评论" : model.getCommentNum() + "");
        // The line above shows the label 评论 when the count is 0 or less, otherwise the number; the
        // whole clickview area takes the tap and passes the full Posts item.
        holder.commentClickview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;

                if (commentClickListener != null) {
                    commentClickListener.onCommentClick(model);
                }
            }
        });

        // Like the comment tap, the share tap is guarded against fast repeats and passes the full
        // item.
        holder.shareClickview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) return;

                if (shareClickListener != null) {
                    shareClickListener.onShareClick(model);
                }
            }
        });

        //成就图标
        if(model.getPublisher()!=null&&model.getPublisher().getWearAchievement()!=null){
            // Shown only when the publisher wears an achievement, and hidden otherwise, so a
            // recycled row never keeps a previous item's badge.
            holder.achievementIcon.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(model.getPublisher().getWearAchievement().getIcon())
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.achievement_default)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.achievementIcon);
        }else {
            holder.achievementIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Fields are package-visible so the generated binding class can assign them; the constructor
     * fills all of them from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.top_space_view)
        View topSpaceView;
        @BindView(R.id.userIcon_imageView)
        ImageView userIconImageView;
        @BindView(R.id.userIcon_layout)
        RelativeLayout userIconLayout;
        @BindView(R.id.achievement_icon)
        ImageView achievementIcon;
        @BindView(R.id.nickname_textView)
        TextView nicknameTextView;
        @BindView(R.id.userinfo_layout)
        RelativeLayout userinfoLayout;
        @BindView(R.id.time_textView)
        TextView timeTextView;
        @BindView(R.id.content_textView)
        TextView contentTextView;
        @BindView(R.id.mark_left_posts_image_one)
        View markLeftPostsImageOne;
        @BindView(R.id.mark_right_posts_image_one)
        View markRightPostsImageOne;
        @BindView(R.id.posts_image_one_imageView)
        ImageView postsImageOneImageView;
        @BindView(R.id.posts_image_one_layout)
        RelativeLayout postsImageOneLayout;
        @BindView(R.id.mark_left_posts_image_two)
        View markLeftPostsImageTwo;
        @BindView(R.id.mark_right_posts_image_two)
        View markRightPostsImageTwo;
        @BindView(R.id.posts_image_left_imageView)
        ImageView postsImageLeftImageView;
        @BindView(R.id.posts_image_right_imageView)
        ImageView postsImageRightImageView;
        @BindView(R.id.posts_image_number_textView)
        TextView postsImageNumberTextView;
        @BindView(R.id.posts_image_number_background)
        LinearLayout postsImageNumberBackground;
        @BindView(R.id.posts_image_two_layout)
        RelativeLayout postsImageTwoLayout;
        @BindView(R.id.mark_left_play_audio)
        View markLeftPlayAudio;
        @BindView(R.id.mark_right_play_audio)
        View markRightPlayAudio;
        @BindView(R.id.play_audio_view)
        PlayAudioView playAudioView;
        @BindView(R.id.play_audio_layout)
        RelativeLayout playAudioLayout;
        @BindView(R.id.comment_textView)
        TextView commentTextView;
        @BindView(R.id.comment_clickview)
        LinearLayout commentClickview;
        @BindView(R.id.share_clickview)
        LinearLayout shareClickview;

        /**
         * ButterKnife.bind finds the generated binding for this class and throws if a required
         * view is missing from the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the full Posts item of the tapped row.
     */
    public interface OnCommentClickListener {
        void onCommentClick(Posts model);
    }

    /**
     * Replaces any earlier listener; passing null makes comment taps do nothing.
     */
    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.commentClickListener = listener;
    }

    public interface OnShareClickListener {
        void onShareClick(Posts model);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareClickListener = listener;
    }


    /**
     * Index is always 0 or 1 here, because only the first two thumbnails are clickable views.
     */
    public interface OnImageClickListener {
        /**
         * 图片点击事件
         *
         * @param imageAlbumList 图片列表
         * @param position       当前位置
         * @param imageView      被点击的图片控件
         */
        void onImageClick(List<Album> imageAlbumList, int position, View imageView);
    }

    /**
     * Replaces any earlier listener; null disables image taps.
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }


    /**
     * Receives only the publisher's user id, never a null publisher.
     */
    public interface OnUserIconClickListener {
        void onUserIconClick(String userId);
    }

    /**
     * Replaces any earlier listener; null disables avatar taps.
     */
    public void setOnUserIconClickListener(OnUserIconClickListener listener) {
        this.onUserIconClickListener = listener;
    }

    public interface OnNicknameClickListener {
        void onNicknameClick();
    }

    /**
     * Replaces any earlier listener; null disables nickname taps.
     */
    public void setOnNicknameClickListener(OnNicknameClickListener onNicknameClickListener) {
        this.onNicknameClickListener = onNicknameClickListener;
    }
}
