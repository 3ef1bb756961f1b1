/*
 * Renders guest-book messages as list rows: getView hands the base adapter the cell_guest_book
 * layout and ViewHolder class, and initializeViews fills one holder from a GuestBook. Holders are
 * recycled, so each bind first clears the avatar image and the listeners it may set. It then sets
 * the avatar, the nickname with a level or title icon, content, relative time, the star's reply
 * and the achievement badge. Whether the reply button shows, and whether the reply can be
 * long-pressed for deletion, depend on LoginManageSingleton's star-login state at bind time. User
 * actions go out through three optional listener fields that are read only when a click happens,
 * so they may be set before or after binding.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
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
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.GuestBookList.GuestBook;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.toolutils.ToolsForThisProject;

import java.util.List;

/**
 * 留言列表adapter
 */
public class GuestBookListAdapter extends SimpleBaseAdapterEx<GuestBook, GuestBookListAdapter.ViewHolder> {

    /**
     * Receives the message whose reply the star confirmed deleting in the long-press dialog.
     */
    private OnDeleteGuestBookReplyListener deleteGuestBookReplyListener; // 删除留言回复
    /**
     * Receives the message when its reply button is tapped.
     */
    private OnGuestBookReplyListener guestBookReplyListener;     // 回复留言点击
    /**
     * Receives the publisher when an avatar with a loaded URL is tapped.
     */
    private OnUserIconClickListener onUserIconClickListener;     // 用户头像点击监听

    /**
     * Prefix for the reply line; it keeps this default until setStarNickname is called.
     */
    private String starNickname = "明星昵称";
    /**
     * When false, initializeViews leaves mark's visibility as it was.
     */
    private boolean isHideTopDivider;

    public void setHideTopDivider(boolean hideTopDivider) {
        isHideTopDivider = hideTopDivider;
    }

    /**
     * 构造器
     * @param context 上下文
     */
    public GuestBookListAdapter(Context context) {
        super(context);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param   list           展示的list数据源
     */
    public GuestBookListAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Affects rows bound after the call; rows already on screen keep the old prefix until they are
     * rebound.
     */
    public void setStarNickname(String starNickname) {
        this.starNickname = starNickname;
    }

    // 当前用户不是明星，或已回复过该留言时，隐藏回复按钮
    private boolean isReplyButtonHidden(GuestBook model) {
        // Example: a logged-in star sees the button only on messages with an empty landlord reply,
        // and any other user never sees it.
        return !LoginManageSingleton.getInstance.isStarLogin()
               || !TextUtils.isEmpty(model.getLandlordReply());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row content is filled in initializeViews; this override only supplies the
        // cell_guest_book layout and the holder class.
        return super.getView(position, convertView, parent,
                R.layout.cell_guest_book, GuestBookListAdapter.ViewHolder.class);
    }

    @Override
    public void initializeViews(final GuestBookListAdapter.ViewHolder holder,
                                final GuestBook model, int position) {

        if (isHideTopDivider) {
            // mark is hidden on rows where isFirstCell(position) holds and shown on all others.
            holder.mark.setVisibility(isFirstCell(position) ? View.GONE : View.VISIBLE);
        }

        final LoginNetRespondBean publisher = model.getPublisher();
        // Cancels any Glide load still pending for this recycled ImageView, so an earlier row's
        // avatar cannot arrive after the new one. The image and click listener are cleared too, so
        // rows without a publisher or URL show no avatar and ignore taps.
        Glide.clear(holder.userIconImageView);
        holder.userIconImageView.setImageDrawable(null);
        holder.userIconImageView.setOnClickListener(null);
        if (publisher != null) {
            final String userIconUrl = publisher.getUserIconUrl();
            if (!TextUtils.isEmpty(userIconUrl)) {
                Glide.with(getContext())
                        .load(userIconUrl)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.userIconImageView);
                // publisher is captured as final, so the click reports the publisher of the row
                // bound here.
                holder.userIconImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUserIconClickListener != null) {
                            onUserIconClickListener.onUserIconClick(publisher);
                        }
                    }
                });
            }
        }

        holder.contentTextView.setText(model.getContent());

        holder.timeTextView.setText(ToolsForThisProject.formatRelativeTimeForNewsList(model.getTime(), true, true));

        // Visibility is recomputed on every bind because login state and reply differ between the
        // rows a holder serves.
        holder.replyButton.setVisibility(isReplyButtonHidden(model) ? View.GONE : View.VISIBLE);
        // A new listener on each bind captures this row's model, and fast repeat taps are dropped
        // before the listener is called.
        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if (guestBookReplyListener != null) {
                    guestBookReplyListener.onGuestBookReply(model);
                }
            }
        });

        // 明星回复后的昵称
        holder.replyTextView.setText(starNickname + ": " + model.getLandlordReply());
        holder.replyTextView
                .setTextColor(getContext().getResources().getColor(R.color.integral_detals_add_text_color));
        // The reply line's text is set even when there is no reply; hiding replyLayout when the
        // landlord reply is empty keeps it from showing.
        holder.replyLayout.setVisibility(TextUtils.isEmpty(model.getLandlordReply()) ? View.GONE : View.VISIBLE);

        // 昵称
        holder.contentTextView.setOnLongClickListener(null);
        if (publisher != null) {
            // The current user's own message shows 我 instead of the publisher's nickname.
            String nickName = LoginManageSingleton.getInstance.isCurrentLoginUserGuestBook(model)
                                    ? "我" : publisher.getNickname();
            int color;
            holder.nicknameTextView.setText(nickName);

            int res;
            // A publisher with this fixed user id gets the title icon and the add-text colour
            // instead of a level icon.
            if ("56f0b5af825275606fe391e1".equals(publisher.getUserId())) {
                res = R.mipmap.icon_title_hzt;
                color = R.color.integral_detals_add_text_color;
            } else {
                res = AppLayerConstant.getUserLevelIcon(publisher.getLevel());
                color = R.color.detail_maintitle_text_color;
            }
            Drawable rightDraw = getContext().getResources().getDrawable(res);
            // setCompoundDrawables draws the drawable at its bounds, so the bounds are set first,
            // here to 45 by 15 dp; without them the icon would have zero size.
            rightDraw.setBounds(0, 0, SimpleDensityTools.dpToPx(45), SimpleDensityTools.dpToPx(15));
            holder.nicknameTextView.setCompoundDrawables(null, null, rightDraw, null);
            holder.nicknameTextView.setTextColor(getContext().getResources().getColor(color));
        } else {
            // Without a publisher the row shows a placeholder name, the L0_LR level icon at a
            // smaller 39 by 13 dp and the normal title colour.
            holder.nicknameTextView.setText("未知用户");
            Drawable rightDraw = getContext().getResources()
                    .getDrawable(AppLayerConstant.getUserLevelIcon(GlobalConstant.UserLevelEnum.L0_LR));
            rightDraw.setBounds(0, 0, SimpleDensityTools.dpToPx(39), SimpleDensityTools.dpToPx(13));
            holder.nicknameTextView.setCompoundDrawables(null, null, rightDraw, null);
            holder.nicknameTextView.setTextColor(getContext().getResources()
                    .getColor(R.color.detail_maintitle_text_color));
        }

        // Cleared on each bind so a recycled holder cannot keep a delete action from another
        // message or from a bind made while a star was logged in.
        holder.replyLayout.setOnLongClickListener(null);

        // 明星长按可以删除
        if (LoginManageSingleton.getInstance.isStarLogin()) {
            holder.replyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The delete callback sits on the negative button, which carries the confirm
                    // label; the positive button has no listener and only dismisses the dialog.
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("是否确认删除留言回复?")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (FastDoubleClickTestTools.isFastDoubleClick()) {
                                        return;
                                    }
                                    if (deleteGuestBookReplyListener != null) {
                                        deleteGuestBookReplyListener.onDeleteGuestBookReply(model);
                                    }
                                }
                            }).setPositiveButton("取消", null)
                            .show();
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        // The badge shows only when the publisher wears an achievement with a non-empty icon URL;
        // otherwise it is hidden.
        if (publisher != null && publisher.getWearAchievement() != null
            && !TextUtils.isEmpty(publisher.getWearAchievement().getIcon())) {

            holder.achievementIcon.setVisibility(View.VISIBLE);
            // achievement_default is shown while the badge image loads.
            Glide.with(getContext())
                    .load(publisher.getWearAchievement().getIcon())
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.achievement_default)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.achievementIcon);
        } else {
            holder.achievementIcon.setVisibility(View.GONE);
        }

        holder.iconIsHztVisit.setVisibility(model.isHztVisit() ? View.VISIBLE : View.GONE);
        holder.iconIsHztVisit.setVisibility(TextUtils.isEmpty(model.getLandlordReply())
                                            ? View.GONE : View.VISIBLE);
    }

    /**
     * Passing null turns off the callback, and the matching taps then do nothing.
     */
    public void setOnDeleteGuestBookReplyListener(OnDeleteGuestBookReplyListener deleteGuestBookReplyListener) {
        this.deleteGuestBookReplyListener = deleteGuestBookReplyListener;
    }

    public void setOnGuestBookReplyListener(OnGuestBookReplyListener guestBookReplyListener) {
        this.guestBookReplyListener = guestBookReplyListener;
    }

    public void setOnUserIconClickListener(OnUserIconClickListener onUserIconClickListener) {
        this.onUserIconClickListener = onUserIconClickListener;
    }

    /**
     * 为cell_guest_book.xml所对应的View控件设置一个缓存类
     */
    static class ViewHolder {

        /**
         * Fields stay non-private because the binding class assigns them directly;
         * ButterKnife.bind in the constructor fills all of them from the row view.
         */
        @BindView(R.id.userIcon_imageView) ImageView userIconImageView;
        @BindView(R.id.nickname_textView) TextView  nicknameTextView;
        @BindView(R.id.content_textView)  TextView  contentTextView;
        @BindView(R.id.time_textView)     TextView  timeTextView;
        @BindView(R.id.reply_button)    ImageView      replyButton;
        @BindView(R.id.reply_textView)    TextView     replyTextView;
        @BindView(R.id.achievement_icon) ImageView achievementIcon; // 用户颁发的徽章ICON
        @BindView(R.id.icon_is_hzt_visit) ImageView iconIsHztVisit; // 是否是好搭子回复的留言
        @BindView(R.id.mark) View mark;
        @BindView(R.id.reply_layout) LinearLayout replyLayout;
        @BindView(R.id.userIcon_layout) RelativeLayout userIconLayout;
        @BindView(R.id.nickname_layout) RelativeLayout nicknameLayout;
        @BindView(R.id.guest_book_list_layout) RelativeLayout guestBookListLayout;
        @BindView(R.id.cell_guest_book_layout) LinearLayout cellGuestBookLayout;

        ViewHolder(View view) {
            // Butter Knife finds the matching ViewBinding class for this holder, which throws if
            // any bound id is missing from view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the publisher of a tapped avatar.
     */
    public interface OnUserIconClickListener {
        void onUserIconClick(LoginNetRespondBean returnBean);
    }

    /**
     * 删除留言的接口
     */
    public interface OnDeleteGuestBookReplyListener {
        void onDeleteGuestBookReply(GuestBook guestBook);
    }

    /**
     * 回复留言的接口
     */
    public interface OnGuestBookReplyListener {
        void onGuestBookReply(GuestBook guestBook);
    }

}
