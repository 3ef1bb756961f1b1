/*
 * Shows one cell per continuous sign-in reward inside rewardLayout and reports taps on claimable
 * rewards. Each call to bind rebuilds the cells. A cell's label and color come from the reward's
 * receive state, and its icon is loaded from the reward's icon source with Glide. Only NoReceive
 * cells get a click handler. That handler passes the reward id to the listener stored by
 * setOnRewardButtonClickListener. The listener is read at click time, so it can be set before or
 * after bind.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.SigninCalendar.ContinuousSigninReward;
import core_lib.global_data_cache.GlobalConstant;

import java.util.List;

public class SigninRewardView extends RelativeLayout {

    @BindView(R.id.reward_layout)
    LinearLayout rewardLayout;

    /**
     * May stay null; clicks on claimable cells are then silently dropped.
     */
    private OnRewardButtonClickListener onRewardButtonClickListener;

    public SigninRewardView(Context context) {
        super(context);
        initView();
    }

    public SigninRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates into this view with attachToRoot true, then ButterKnife fills rewardLayout; the
     * order matters for the lookup to succeed.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_continuous_signin_reward, this, true);
        ButterKnife.bind(this);
    }

    public void bind(List<ContinuousSigninReward> rewardList) {
        // Clearing first lets bind be called again with a new list without leaving old cells or
        // spacers behind.
        rewardLayout.removeAllViews();
        for (int i = 0; i < rewardList.size(); i++) {
            final ContinuousSigninReward rewardModel = rewardList.get(i);
            View cell = LayoutInflater.from(getContext()).inflate(R.layout
                            .cell_signin_award,
                    rewardLayout, false);
            cell.setTag(i);
            rewardLayout.addView(cell);
            TextView daysTextView = (TextView) cell.findViewById(R.id.days_textView);

            ImageView rewardIcon = (ImageView) cell.findViewById(R.id
                    .reward_icon);

            TextView focusFrame = (TextView) cell.findViewById(R.id.focus_frame);
            // 如果是已经领取了那么标志处理为已经领取或者是可领取
            if (rewardModel.getReceiveState() == GlobalConstant
                    .RewardReceiveStateEnum
                    .Received) {
                daysTextView.setText("已领取");
            } else if (rewardModel.getReceiveState() == GlobalConstant
                    .RewardReceiveStateEnum
                    .NoReceive) {
                daysTextView.setText("可领取");
            } else {
                daysTextView.setText(rewardModel.getDateRange());
            }

            // Only Received is grayed out; claimable and not-yet-reached rewards both use the
            // calendar color.
            daysTextView.setTextColor(rewardModel.getReceiveState() == GlobalConstant
                    .RewardReceiveStateEnum
                    .Received ? ContextCompat.getColor(getContext(), R.color
                    .line_hui) : ContextCompat.getColor(getContext(), R.color
                    .signin_calendar_color));


            // DiskCacheStrategy.ALL keeps both the source image and the cropped result on disk, so
            // rebinding the same icons can skip the network.
            Glide.with(getContext()).load(rewardModel.getIcon())
                    .centerCrop().crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into
                    (rewardIcon);

            // The frame is enabled only for NoReceive; every other state leaves it disabled.
            focusFrame.setEnabled(rewardModel.getReceiveState() ==
                    GlobalConstant
                            .RewardReceiveStateEnum
                            .NoReceive);

            // 给所有可领取的按钮添加点击事件
            if (rewardModel.getReceiveState() == GlobalConstant
                    .RewardReceiveStateEnum
                    .NoReceive) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check runs on every click because the listener can be replaced
                        // or unset after bind.
                        if (onRewardButtonClickListener != null) {
                            onRewardButtonClickListener.onRewardButtonClick
                                    (rewardModel.getRewardId());
                        }
                    }
                });

            }

            // Spacers go only between cells: three rewards give cell, spacer, cell, spacer, cell.
            // Each spacer has width 0 and weight 1, so spacers split the leftover space equally.
            if (i + 1 < rewardList.size()) {
                TextView emptyView = new TextView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                emptyView.setLayoutParams(lp);
                rewardLayout.addView(emptyView);
            }
        }
    }

    public void setOnRewardButtonClickListener(OnRewardButtonClickListener
                                                       onRewardButtonClickListener) {
        this.onRewardButtonClickListener = onRewardButtonClickListener;
    }

    /**
     * Callback receiving the id of the claimable reward whose cell was tapped.
     */
    public interface OnRewardButtonClickListener {

        public void onRewardButtonClick(String rewardId);
    }
}
