/*
 * Renders one guest-book entry inside a header block. bind() fills in the avatar, the nickname
 * with a level badge, the content, the time and the landlord's reply from a GuestBook, or
 * collapses the entry and its divider when it gets null. The constructor inflates the layout and
 * binds it through ButterKnife, so every @BindView field is set before bind() can run. User
 * actions go outward through four optional listener fields, and each handler checks its listener
 * for null at click time, so the setters may be called before or after bind(). Whether the reply
 * button and the long-press deletion appear depends on the star-login state that
 * LoginManageSingleton reports at each bind.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleDensityTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.GuestBookList.GuestBook;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

/**
 * The child views come from control_star_home_page_guestbooklist. The GuestBook is held only
 * inside the click closures that bind() creates.
 */
public class GuestBookListHeaderView extends RelativeLayout {

    /**
     * These fields are filled by GuestBookListHeaderView_ViewBinding. Each id must exist in the
     * inflated layout, or binding throws when the view is constructed.
     */
    @BindView(R.id.mark)                                                            View mark;
    @BindView(R.id.icon_is_hzt_visit)                                               ImageView iconIsHztVisit;
    @BindView(R.id.userIcon_imageView)                                              ImageView userIconImageView;
    @BindView(R.id.userIcon_layout)                                                 RelativeLayout userIconLayout;
    @BindView(R.id.reply_button)                                                    ImageView replyButton;
    @BindView(R.id.nickname_textView)                                               TextView nicknameTextView;
    @BindView(R.id.achievement_icon)                                                ImageView achievementIcon;
    @BindView(R.id.nickname_layout)                                                 RelativeLayout nicknameLayout;
    @BindView(R.id.time_textView)                                                   TextView timeTextView;
    @BindView(R.id.content_textView)                                                TextView contentTextView;
    @BindView(R.id.reply_textView)                                                  TextView replyTextView;
    @BindView(R.id.reply_layout)                                                    LinearLayout replyLayout;

    @BindView(R.id.placeholder_of_goodguestbook_and_staractivitylabel)              View placeholderOfGoodguestbookAndStaractivitylabel;
    @BindView(R.id.divider_of_guestbooklist_title_layout)                           View dividerOfGuestbooklistTitleLayout;
    @BindView(R.id.guestbooklist_title_layout)  RelativeLayout guestbooklistTitleLayout;
    @BindView(R.id.title_textView)              TextView titleTextView;
    @BindView(R.id.goto_message_board_button)   TextView gotoMessageBoardButton;
    @BindView(R.id.guest_book_list_layout)      RelativeLayout guestBookListLayout;
    @BindView(R.id.cell_guest_book_layout)      LinearLayout cellGuestBookLayout;
    @BindView(R.id.view) View view;

    /** 回复留言Listener */
    private OnGuestBookReplyListener guestBookReplyListener;
    /**
     * Called only from the confirmation dialog opened by a long press on the reply, and that long
     * press is wired only under star login.
     */
    private OnDeleteGuestBookReplyListener deleteGuestBookReplyListener;
    private OnGotoMessageBoardButtonClickListener onGotoMessageBoardButtonClickListener;
    private OnUserIconClickListener onUserIconClickListener;

    public GuestBookListHeaderView(Context context) {
        super(context);

        // attachToRoot is true, so the layout's children are added directly into this
        // RelativeLayout. This must happen before ButterKnife.bind, which looks the ids up among
        // this view's descendants.
        LayoutInflater.from(context).inflate(R.layout.control_star_home_page_guestbooklist, this, true);
        ButterKnife.bind(this);
    }


    /**
     * The button is hidden unless the viewer is logged in as a star and the entry has no reply
     * yet. For example, a star login with reply "thanks" gives true (hidden), a star login with an
     * empty reply gives false (shown), and any non-star login always gives true.
     */
    private boolean isReplyButtonHidden(final GuestBook guestBook) {
        return !LoginManageSingleton.getInstance.isStarLogin() /*不是星人登录的*/ ||
                !TextUtils.isEmpty(guestBook.getLandlordReply()) /*已经回复过了*/;
    }

    /**
     * Rebinds every child view from guestBook. landlordName prefixes the reply text, and getTime()
     * must be non-null. Visibilities and long-click listeners are reset on each call, so the same
     * view can be bound again to another entry.
     */
    @SuppressWarnings("deprecation")
    public void bind(final GuestBook guestBook, String landlordName) {

        // Wired before the null check, so the message-board button works even when there is no
        // entry to show.
        gotoMessageBoardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onGotoMessageBoardButtonClickListener != null) {
                    onGotoMessageBoardButtonClickListener.onGotoMessageBoardButtonClickListener();
                }
            }
        });

        // A null entry collapses only the divider and the entry cell. The title row stays visible.
        dividerOfGuestbooklistTitleLayout.setVisibility(guestBook == null ? View.GONE : View.VISIBLE);
        cellGuestBookLayout.setVisibility(guestBook == null ? View.GONE : View.VISIBLE);

        if(guestBook == null) {
            return;
        }

        mark.setVisibility(View.GONE);

        if(guestBook.getPublisher() != null) {
            String userIconUrl = guestBook.getPublisher().getUserIconUrl();
            // The avatar load and its click listener are set only when the URL is non-empty.
            // Otherwise both keep whatever an earlier bind left.
            if(TextUtils.isEmpty(userIconUrl) == false) {
                Glide.with(getContext()).load(userIconUrl)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(userIconImageView);
                userIconImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onUserIconClickListener != null) {
                            onUserIconClickListener.onUserIconClick(guestBook.getPublisher());
                        }
                    }
                });
            }
        }

        contentTextView.setText(guestBook.getContent());
        // Formats as a two-digit month and day plus 24-hour time, dropping the year and the
        // seconds, for example "03-05 14:07".
        timeTextView.setText(DateFormat.format("MM-dd HH:mm", guestBook.getTime().getTime()));

        replyButton.setVisibility(isReplyButtonHidden(guestBook) ? View.GONE : View.VISIBLE);
        replyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that FastDoubleClickTestTools reports as a rapid repeat, so one reply
                // action is not sent twice.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if(guestBookReplyListener != null) {
                    guestBookReplyListener.onGuestBookReply(guestBook);
                }
            }
        });

        // The text is built even when there is no reply. The next lines hide replyLayout in that
        // case, so the text is visible only when a reply exists.
        replyTextView.setText(landlordName + ": " + guestBook.getLandlordReply());
        replyTextView.setTextColor(getContext().getResources().getColor(R.color.integral_detals_add_text_color));
        replyLayout.setVisibility(TextUtils.isEmpty(guestBook.getLandlordReply()) ? View.GONE : View.VISIBLE);
        // Clears any long-click listener on the content left from an earlier bind.
        contentTextView.setOnLongClickListener(null);
        // 昵称
        if(guestBook.getPublisher() == null) {
            // With no publisher, the name is a fixed placeholder and the badge is the L0_LR level
            // icon drawn at 39x13 dp.
            nicknameTextView.setText("未知用户");
            Drawable rightDrawable = this.getContext().getResources().getDrawable(AppLayerConstant.getUserLevelIcon(GlobalConstant.UserLevelEnum.L0_LR));
            rightDrawable.setBounds(0, 0, SimpleDensityTools.dpToPx(39), SimpleDensityTools.dpToPx(13));
            nicknameTextView.setCompoundDrawables(null, null, rightDrawable, null);
            nicknameTextView.setTextColor(getContext().getResources().getColor(R.color.detail_maintitle_text_color));

        } else {
            // Shows "我" instead of the nickname when LoginManageSingleton reports the entry as the
            // current user's own.
            nicknameTextView.setText(
                    LoginManageSingleton.getInstance.isCurrentLoginUserGuestBook(guestBook) ?
                            "我" :
                            guestBook.getPublisher().getNickname()
            );

            // These defaults apply only when the publisher id equals the hard-coded id below. Any
            // other id switches to the level icon and the main-title colour.
            int iconResource = R.mipmap.icon_title_hzt;
            int textColor = R.color.integral_detals_add_text_color;
            if (!"56f0b5af825275606fe391e1".equals(guestBook.getPublisher().getUserId())) {
                // 非官方账号按用户等级显示图标
                iconResource = AppLayerConstant.getUserLevelIcon(guestBook.getPublisher().getLevel());
                textColor = R.color.detail_maintitle_text_color;
            }
            Drawable rightDrawable = this.getContext().getResources().getDrawable(iconResource);
            // setCompoundDrawables draws a drawable at its existing bounds, so the bounds must be
            // set first. Known publishers get a 45x15 dp badge, larger than the 39x13 dp
            // placeholder one.
            rightDrawable.setBounds(0, 0, SimpleDensityTools.dpToPx(45), SimpleDensityTools.dpToPx(15));
            nicknameTextView.setCompoundDrawables(null, null, rightDrawable, null);

            nicknameTextView.setTextColor(getContext().getResources().getColor(textColor));
        }

        // Reset before the login check, so a rebind under a non-star login does not keep a
        // deletion listener from an earlier bind.
        replyLayout.setOnLongClickListener(null);
        if(LoginManageSingleton.getInstance.isStarLogin() == true) {
            replyLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //弹出删除确认对话框
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否确认删除留言回复?").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (FastDoubleClickTestTools.isFastDoubleClick()) {
                                return;
                            }

                            if(deleteGuestBookReplyListener != null) {
                                deleteGuestBookReplyListener.onDeleteGuestBookReply(guestBook);
                            }
                        }
                    }).setPositiveButton("取消", null).show();
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }

        // The achievement icon is shown only when there is a publisher, a worn achievement and a
        // non-empty icon URL. Otherwise it is set to GONE, so a rebound view never keeps a
        // previous badge.
        if(guestBook.getPublisher() != null &&
                guestBook.getPublisher().getWearAchievement() != null &&
                TextUtils.isEmpty(guestBook.getPublisher().getWearAchievement().getIcon()) == false) {
            achievementIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(guestBook.getPublisher().getWearAchievement().getIcon())
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.achievement_default)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(achievementIcon);
        } else {
            achievementIcon.setVisibility(View.GONE);
        }

        iconIsHztVisit.setVisibility(guestBook.isHztVisit() ? View.VISIBLE : View.GONE);
        iconIsHztVisit.setVisibility(TextUtils.isEmpty(guestBook.getLandlordReply()) ? View.GONE : View.VISIBLE);

    }

    public void unbind() {

    }


    /**
     * Each setter replaces the single listener of its kind. Passing null turns that action off,
     * because every handler checks for null.
     */
    public void setOnGotoMessageBoardButtonClickListener(OnGotoMessageBoardButtonClickListener onGotoMessageBoardButtonClickListener) {
        this.onGotoMessageBoardButtonClickListener = onGotoMessageBoardButtonClickListener;
    }

    public void setOnDeleteGuestBookReplyListener(OnDeleteGuestBookReplyListener deleteGuestBookReplyListener) {
        this.deleteGuestBookReplyListener = deleteGuestBookReplyListener;
    }

    public void setOnGuestBookReplyListener(OnGuestBookReplyListener guestBookReplyListener) {
        this.guestBookReplyListener = guestBookReplyListener;
    }

    public void setOnUserIconClickListener(OnUserIconClickListener onUserIconClickListener) {
        this.onUserIconClickListener = onUserIconClickListener;
    }

    public static interface OnGotoMessageBoardButtonClickListener {
        public void onGotoMessageBoardButtonClickListener();
    }

    public static interface OnGuestBookReplyListener {
        public void onGuestBookReply(GuestBook guestBook);
    }

    public static interface OnDeleteGuestBookReplyListener {
        public void onDeleteGuestBookReply(GuestBook guestBook);
    }

    /**
     * Receives the object returned by guestBook.getPublisher() at click time.
     */
    public static interface OnUserIconClickListener {
        public void onUserIconClick(LoginNetRespondBean publisher);
    }
}
