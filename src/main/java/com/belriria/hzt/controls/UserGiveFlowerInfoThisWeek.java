/*
 * Shows the logged-in user's icon, nickname, level icon and weekly flower count in the ranking's
 * first-cell layout. The user data is read from LoginManageSingleton at each bind; only the count
 * comes from the passed bean. Icon clicks report that user's id to the listener given to
 * setOnUserIconClickListener, which may be set before or after bind.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.SendFlowerInfo.SendFlowerInfoNetRespondBean;
import core_lib.project_module.LoginManageSingleton;

/**
 * 送花榜顶部: the logged-in user's own flowers given this week, shown like the ranking's first cell.
 */
public class UserGiveFlowerInfoThisWeek extends LinearLayout {

    private final ImageView userIconImageView;
    private final TextView nicknameTextView;
    private final ImageView userLevelIconImageView;
    private final TextView flowerNumberTextView;
    private onUserIconClickListener onUserIconClickListener;

    public UserGiveFlowerInfoThisWeek(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the ranking's first-cell layout; the crown and achievement icons are hidden
        // below, so only icon, nickname, level and count show.
        LayoutInflater.from(context).inflate(R.layout.first_cell_for_give_flower_list, this, true);
        userIconImageView = (ImageView) findViewById(R.id.userIcon_imageView);
        nicknameTextView = (TextView) findViewById(R.id.nickname_textView);
        userLevelIconImageView = (ImageView) findViewById(R.id.user_leve_icon_imageView);
        flowerNumberTextView = (TextView) findViewById(R.id.flower_number_textView);
        findViewById(R.id.crown_icon).setVisibility(GONE);
        findViewById(R.id.achievement_icon).setVisibility(GONE);
    }

    public void bind(SendFlowerInfoNetRespondBean sendFlowerInfo) {
        // Dereferenced without a check, so bind needs a login bean to be present. The data is the
        // latest bean at bind time and is not refreshed later.
        final LoginNetRespondBean user = LoginManageSingleton.getInstance.getLatestLoginNetRespondBean();
        // Without an icon URL, no load is made and the image view keeps its current picture.
        if (!TextUtils.isEmpty(user.getUserIconUrl())) {
            Glide.with(getContext()).load(user.getUserIconUrl()).centerCrop().dontAnimate()
                    .placeholder(R.mipmap.defaultusericon_for_commentcell).diskCacheStrategy(DiskCacheStrategy.ALL).into(userIconImageView);
        }
        nicknameTextView.setText(user.getNickname());
        userLevelIconImageView.setImageResource(AppLayerConstant.getUserLevelIcon(user.getLevel()));
        // For example, a count of 12 gives "我本周送花数量: 12朵" with only "12" in the
        // give_flower_firstcell_number color.
        flowerNumberTextView.setText(new SpannableStringHelperBuilder().append("我本周送花数量: ")
                .append(getResources().getColor(R.color.give_flower_firstcell_number), "" + sendFlowerInfo.getFlowerNumberThisWeek())
                .append("朵").build());
        // The click captures the user read at this bind, so it reports that user's id even if the
        // login changes before the next bind.
        userIconImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserIconClickListener != null) {
                    onUserIconClickListener.onUserIconClick(user.getUserId());
                }
            }
        });
    }

    public void setOnUserIconClickListener(onUserIconClickListener listener) {
        this.onUserIconClickListener = listener;
    }

    public interface onUserIconClickListener {
        void onUserIconClick(String userId);
    }
}
