/*
 * Drives the sign-in flow against loopback answers: a sign-in request made straight through the
 * network engine feeds the result panel, and the calendar screen is then checked through a re-sign
 * and a reward claim. Requests are read back in arrival order with takeRequest, so each assertion
 * takes the next request the screens sent. setUp logs a user in before each test, and the card
 * count shown later comes from that user.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinevik.SigninInfoDisplayPanel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import core_lib.domainbean_model.Signin.SigninNetRequestBean;
import core_lib.domainbean_model.Signin.SigninNetRespondBean;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in: today's result panel leads to the month's calendar, where a missed day is re-signed
 * with a card and a streak reward is claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class SigninCalendarActivityTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    @Before
    public void setUp() {
        // The 2 under prop key '3' is the count the re-sign popup later reports.
        ScreenServer.login("{userId:'u1',nickname:'fan',props:{'3':2}}");
    }

    /**
     * Builds a signincalendar answer of 31 day flags, all true except day one, which
     * firstDaySigned sets; for example, calendar(3, false, 0) gives [false,true,...,true] with 30
     * trues. today is the current time, both streak fields take the given value, and the single
     * reward r7 carries rewardState.
     */
    private static String calendar(int continuousSigninDays, boolean firstDaySigned, int rewardState) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 31; i++) {
            // The comma is left off after the last flag, at i = 30.
            days.append(i == 0 ? firstDaySigned : true).append(i < 30 ? "," : "");
        }
        return "{today:" + System.currentTimeMillis() + ",continuousSigninDays:" + continuousSigninDays + ",continuousSigninDaysOfMonth:"
                + continuousSigninDays + ",rankingOfDay:12,signinCalendar:[" + days + "],rewardList:[{rewardId:'r7',dateRange:'7天',receiveState:" + rewardState + "}]}";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysSigninPanelOpensTheCalendar() throws Exception {
        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-slot array lets the anonymous listener hand its result back to the test.
        final SigninNetRespondBean[] result = new SigninNetRespondBean[1];
        loopback.answer("signin", "{continuousSigninDays:5,todaySigninExp:10,vipExtraExp:2}");
        AppNetworkEngineSingleton.getInstance.requestDomainBean(new SigninNetRequestBean(), new IRespondBeanAsyncResponseListener<SigninNetRespondBean>() {
            @Override public void onSuccess(SigninNetRespondBean respondBean) { result[0] = respondBean; }
        });
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return result[0] != null; }
        });
        // takeRequest returns the first request MockWebServer recorded, which here is the only
        // one.
        assertEquals("/signin", loopback.server.takeRequest().getRequestUrl().encodedPath());

        // The panel is built from the parsed result, so continuousSigninDays 5 and todaySigninExp
        // 10 appear in its views.
        SigninInfoDisplayPanel panel = new SigninInfoDisplayPanel(host, result[0]);
        panel.show();
        assertEquals("5天", text(panel.getContentView(), R.id.continuous_signin_days_textView));
        assertEquals("10", text(panel.getContentView(), R.id.signin_exp_imageView));
        // Opening the calendar closes the panel and starts the calendar screen from the host
        // activity.
        panel.getContentView().findViewById(R.id.looking_more_textView).performClick();
        assertFalse(panel.isShowing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SigninCalendarActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMissedDayIsResignedWithACardAndAStreakRewardIsClaimed() throws Exception {
        loopback.answer("signincalendar", calendar(3, false, 0));
        final SigninCalendarActivity activity = Robolectric.buildActivity(SigninCalendarActivity.class).setup().get();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            // The ranking text is filled only once the calendar answer has been applied, so it
            // marks the end of loading.
            @Override public Boolean call() { return text(activity.getWindow().getDecorView(), R.id.this_day_signin_ranking_textView).length() > 0; }
        });
        assertEquals("/signincalendar", loopback.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("3\n天", text(activity.getWindow().getDecorView(), R.id.continuous_signin_days_textView));
        assertEquals("本日签到排名: 12", text(activity.getWindow().getDecorView(), R.id.this_day_signin_ranking_textView));

        Taps.tap(activity.findViewById(R.id.resignin_button));
        PopupWindow popup = shadowOf(loopback.app).getLatestPopupWindow();
        // The card count comes from the props of the user logged in by setUp.
        assertEquals("共拥有补签卡 2 张", text(popup.getContentView(), R.id.resignin_card_number));
        // Queued before confirming: the resignin answer holds a full calendar with a 31-day
        // streak, which the screen then shows in place of the first one.
        loopback.answer("resignin", "{signinCalendar:" + calendar(31, true, 0) + "}");
        popup.getContentView().findViewById(R.id.resignin_confirm_button).performClick();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return "补签成功".equals(ShadowToast.getTextOfLatestToast()); }
        });
        RecordedRequest resignin = loopback.server.takeRequest();
        // The re-sign is sent as a POST and is the second request recorded.
        assertEquals("POST /resignin", resignin.getMethod() + " " + resignin.getRequestUrl().encodedPath());
        assertFalse(popup.isShowing());
        assertEquals("31\n天", text(activity.getWindow().getDecorView(), R.id.continuous_signin_days_textView));

        LinearLayout rewards = (LinearLayout) activity.findViewById(R.id.reward_layout);
        // With receiveState 0 the reward row is offered for claiming, and clicking it sends the
        // claim request.
        assertEquals("可领取", text(rewards.getChildAt(0), R.id.days_textView));
        rewards.getChildAt(0).performClick();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return "领取成功".equals(ShadowToast.getTextOfLatestToast()); }
        });
        // The body is still readable because the dispatcher read only a clone of it; nothing is
        // queued for this path, so it gets the default empty success.
        String form = loopback.server.takeRequest().getBody().readUtf8();
        assertTrue(form, form.contains("rewardId=r7") && form.contains("type=1"));
        // The row's label changes after the successful claim, with no new calendar answer.
        assertEquals("已领取", text(rewards.getChildAt(0), R.id.days_textView));
    }
}
