/*
 * Opens the achievement screen as a logged-in user and checks each tab's text, the tab switch and
 * the reload. User-info requests take the queued bodies in turn: two copies of USER for the
 * opening loads, then a body with no worn medal for the reload. content finds a tab's fragment by
 * exact class and reads its content text, returning null while no fragment of that class is
 * attached.
 */
package com.belriria.hzt;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belriria.hzt.fragment.achievement.AchievementFragment;
import com.belriria.hzt.fragment.achievement.AchievementGroupFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * The achievement screen's two tabs show what the user wears; a tap on a tab shows it, a tap on
 * the shown tab reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    /**
     * A user wearing an achievement with an icon and medal m1; the medal tab prints the id.
     */
    private static final String USER = "{userId:'u1',wearAchievement:{icon:'http://127.0.0.1/a.png'},wearMedal:{medalId:'m1'}}";

    private static String content(AchievementActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Exact class match, so a subclass of the tab class would not count.
            if (fragment.getClass() == tab) {
                return ((TextView) fragment.getView().findViewById(R.id.content_textView)).getText().toString();
            }
        }
        // Null until the tab's fragment exists, which keeps idleUntil waiting.
        return null;
    }


    @Test
    public void tabsShowTheWornAchievementAndMedalAndReloadOnASecondTap() throws Exception {
        ScreenServer.login("{userId:'u1'}");
        loopback.answer("getuserinfo", USER);
        loopback.answer("getuserinfo", USER);

        final AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return "当前佩戴的勋章: m1".equals(content(activity, AchievementGroupFragment.class)); }
        });
        assertEquals("当前佩戴的成就", content(activity, AchievementFragment.class));
        // The logged-in user's id goes out as the userId query parameter.
        assertEquals("u1", loopback.server.takeRequest().getRequestUrl().queryParameter("userId"));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());

        // A tap on the other tab moves the pager to it and shows the slider under it.
        Taps.tap(activity.findViewById(R.id.achievement_group_item));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.achievement_group_item_slider).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.achievement_item_slider).getVisibility());

        // The reload's answer has no worn medal, so the tab must switch to 暂未佩戴勋章 (no medal worn
        // yet).
        loopback.answer("getuserinfo", "{userId:'u1'}");
        // Tapping the tab already shown reloads it instead of switching.
        Taps.tap(activity.findViewById(R.id.achievement_group_item));
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return "暂未佩戴勋章".equals(content(activity, AchievementGroupFragment.class)); }
        });
        // Three requests: two at opening and one for the reload.
        assertEquals(3, loopback.server.getRequestCount());
    }
}
