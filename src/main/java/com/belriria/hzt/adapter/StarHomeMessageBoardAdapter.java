/*
 * Binds each guest-book entry to one row: the publisher's avatar, the nickname with a level badge
 * drawn to its right, the message text and the landlord's reply. getView hands the
 * SimpleBaseAdapterEx base the row layout and the ViewHolder class, and initializeViews fills a
 * holder for one entry. The reply button is shown only while a star account is logged in and the
 * entry has no reply yet. The divider and reply text are shown only when a reply exists. Taps on
 * the reply button and long presses on the reply text send the entry's guest-book ID to listeners
 * that the host registers through the two setters.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.GuestBookList.GuestBook;
import core_lib.project_module.LoginManageSingleton;
import cn.belriria.core.views.SimpleBaseAdapterEx;
import cn.belriria.core.utils.SimpleDensityTools;

import java.util.List;

public class StarHomeMessageBoardAdapter extends SimpleBaseAdapterEx<GuestBook, StarHomeMessageBoardAdapter.ViewHolder> {

    public StarHomeMessageBoardAdapter(Context context) {
        super(context);
    }

    public StarHomeMessageBoardAdapter(Context context, List<GuestBook> dataSource) {
        super(context, dataSource);
    }

    @Override
    public void initializeViews(ViewHolder viewHolder, final GuestBook guestBook, int position) {

        // The avatar is center-cropped, shows the placeholder while it loads, and is cached on
        // disk in both original and transformed forms.
        Glide.with(getContext())
                .load(guestBook.getPublisher().getUserIconUrl())
                .centerCrop()
                .crossFade()
                .placeholder(R.mipmap.defaultusericon_for_commentcell)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iconImageView);

        viewHolder.nicknameTextView.setText(guestBook.getPublisher().getNickname());
        // getIcon yields a drawable resource id for the publisher's level, which is loaded here as
        // the badge.
        Drawable userTitleIcon = getContext().getResources().getDrawable(guestBook.getPublisher().getLevel().getIcon());
        userTitleIcon.setBounds(0, 0,SimpleDensityTools.dpToPx(39), SimpleDensityTools.dpToPx(13));//必须设置图片大小，否则不显示
        // setCompoundDrawables draws with the bounds set above, so the badge keeps the fixed 39 by
        // 13 dp size, placed in the right-hand slot.
        viewHolder.nicknameTextView.setCompoundDrawables(null, null,userTitleIcon, null);

        viewHolder.contentTextView.setText(guestBook.getContent());

        viewHolder.landlordReplyTextView.setText(guestBook.getLandlordReply());

        // Rows are recycled, so every branch sets visibility explicitly; otherwise a button hidden
        // for one entry would stay hidden for the next entry that reuses the row.
        if (LoginManageSingleton.getInstance.isStarLogin()) {
            if (!TextUtils.isEmpty(guestBook.getLandlordReply())) {
                //艺人已回复，隐藏回复按钮
                viewHolder.landlordReplyImageView.setVisibility(View.GONE);
            } else {
                viewHolder.landlordReplyImageView.setVisibility(View.VISIBLE);
            }
        }else{
            //艺人未登录则隐藏回复按钮
            viewHolder.landlordReplyImageView.setVisibility(View.GONE);
        }

        //艺人已回复，才显示分隔线和艺人的回复
        if (!TextUtils.isEmpty(guestBook.getLandlordReply())) {
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.landlordReplyTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.landlordReplyTextView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind and captures the final guestBook, so a recycled
        // row reports the ID of the entry it currently shows.
        viewHolder.landlordReplyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landlordReplyButtonOnClickListener.setLandlordReplyButtonOnClickListener(guestBook.getGuestBookId());
            }
        });

        viewHolder.landlordReplyTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                landlordReplyOnLongClickListener.setLandlordReplyOnLongClickListener(guestBook.getGuestBookId());
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent, R.layout.cell_star_home_message_board, ViewHolder.class);
    }

    /**
     * ButterKnife fills these fields from the inflated row in the constructor; the reply button is
     * bound as a TextView.
     */
    static class ViewHolder {

        @BindView(R.id.icon_imageView)
        ImageView iconImageView;

        @BindView(R.id.nickname_textView)
        TextView nicknameTextView;

        @BindView(R.id.nickname_layout)
        RelativeLayout nicknameLayout;

        @BindView(R.id.landlord_reply_imageView)
        TextView landlordReplyImageView;

        @BindView(R.id.content_textView)
        TextView contentTextView;

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.landlord_reply_textView)
        TextView landlordReplyTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The host must register this before any reply button is tapped, because the click handler
     * calls it without a check.
     */
    public void setLandlordReplyButtonOnClickListener(LandlordReplyButtonOnClickListener landlordReplyButtonOnClickListener) {
        this.landlordReplyButtonOnClickListener = landlordReplyButtonOnClickListener;
    }

    public void setLandlordReplyOnLongClickListener(LandlordReplyOnLongClickListener landlordReplyOnLongClickListener) {
        this.landlordReplyOnLongClickListener = landlordReplyOnLongClickListener;
    }

    /**
     * Stays null until setLandlordReplyButtonOnClickListener is called; being public, it can also
     * be assigned directly.
     */
    public LandlordReplyButtonOnClickListener landlordReplyButtonOnClickListener;

    public interface LandlordReplyButtonOnClickListener {
        /**
         * Receives the guest-book ID of the tapped entry.
         */
        void setLandlordReplyButtonOnClickListener(String guestbookID);
    }

    /**
     * Stays null until setLandlordReplyOnLongClickListener is called; the long-press handler uses
     * it unchecked.
     */
    public LandlordReplyOnLongClickListener landlordReplyOnLongClickListener;

    public interface LandlordReplyOnLongClickListener {
        void setLandlordReplyOnLongClickListener(String guestbookID);
    }
}
