/*
 * Binds three sign-in rewards in different receive states to a SigninRewardView and reads the
 * label of each cell. It then clicks every cell to show that only the reward waiting to be claimed
 * calls the listener, passing its reward id.
 */
package com.belriria.hzt.controls;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriria.hzt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import core_lib.domainbean_model.SigninCalendar.ContinuousSigninReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SigninRewardView was written for ButterKnife 7: its converted _ViewBinding binds the row of its
 * real layout, which bind then fills with one cell per reward.
 */
@RunWith(RobolectricTestRunner.class)
public class SigninRewardViewTest {

    @Test
    public void rowFromTheBoundLayoutShowsEachRewardAndOnlyAClaimableOneReportsItsId() {
        SigninRewardView view = new SigninRewardView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // The states cover Received, NoReceive and no state at all, since r3 has no receiveState.
        List<ContinuousSigninReward> rewards = new Gson().fromJson(
                "[{rewardId: r1, dateRange: '3天', receiveState: Received},"
                        + " {rewardId: r2, dateRange: '7天', receiveState: NoReceive},"
                        + " {rewardId: r3, dateRange: '15天'}]",
                new TypeToken<List<ContinuousSigninReward>>() {}.getType());
        final List<String> clicked = new ArrayList<>();
        view.setOnRewardButtonClickListener(new SigninRewardView.OnRewardButtonClickListener() {
            @Override
            public void onRewardButtonClick(String rewardId) {
                clicked.add(rewardId);
            }
        });

        view.bind(rewards);

        LinearLayout row = (LinearLayout) view.findViewById(R.id.reward_layout);
        // three cells with a spacer between neighbours
        assertEquals(5, row.getChildCount());
        // A Received reward shows "已领取" and a NoReceive one shows "可领取" in place of its days. A
        // reward without a state keeps its dateRange, "15天".
        assertEquals("已领取", daysText(row.getChildAt(0)));
        assertEquals("可领取", daysText(row.getChildAt(2)));
        assertEquals("15天", daysText(row.getChildAt(4)));
        // Stepping by 2 visits cells 0, 2 and 4 and skips the spacers.
        for (int i = 0; i < row.getChildCount(); i += 2) {
            row.getChildAt(i).performClick();
        }
        // Only r2, the NoReceive reward, reports a click.
        assertEquals(Collections.singletonList("r2"), clicked);
    }

    private static String daysText(View cell) {
        return ((TextView) cell.findViewById(R.id.days_textView)).getText().toString();
    }
}
