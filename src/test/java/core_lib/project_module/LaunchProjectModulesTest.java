/*
 * Checks three start-up modules under Robolectric: the first-start marks, the heartbeat and the
 * online-time report. requestsAfter moves the main looper's clock and waits until the rule's
 * server has at least the expected number of requests. It then gives late requests time to arrive
 * before asserting the exact count, so it catches both too few requests and too many. Counts are
 * totals since the test began, because takeRequest does not lower them.
 */
package core_lib.project_module;

import android.app.Activity;
import android.os.Looper;

import com.belriria.hzt.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchProjectModulesTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    /** Moves the clock on and waits until the server has had count requests. */
    private void requestsAfter(long millis, final int count) throws Exception {
        // Advancing the clock runs the main-looper tasks that fall due within millis, such as a
        // scheduled heartbeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return loopback.server.getRequestCount() >= count; }
        });
        // The 200 ms sleep and the second idle let any request beyond count reach the server, so
        // the exact assert below fails on extras.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, loopback.server.getRequestCount());
    }

    @Test
    public void firstStartIsMarkedOnce() {
        assertTrue(FirstMarkManage.getInstance.isFirstStartApp());
        FirstMarkManage.getInstance.setFirstStartApp(false);
        assertFalse(FirstMarkManage.getInstance.isFirstStartApp());
        assertTrue(FirstMarkManage.getInstance.isFirstEnterStarHomepageActivity());
    }

    @Test
    public void heartbeatIsSentAtStartAndEveryInterval() throws Exception {
        HeartbeatManageSingleton.getInstance.init(loopback.app);
        HeartbeatManageSingleton.getInstance.startHeartbeat();

        // The first heartbeat goes out at start, without the clock moving.
        requestsAfter(0, 1);
        assertTrue(loopback.server.takeRequest().getPath().startsWith("/heartbeat?"));
        // One second short of the interval, there is still only the first heartbeat; the second
        // one comes when that last second passes.
        requestsAfter(HeartbeatManageSingleton.HEARTBEAT_INTERVAL - 1000, 1);
        requestsAfter(1000, 2);
    }

    @Test
    public void onlineTimeIsReportedWhileInForegroundWithALoggedInUser() throws Exception {
        ScreenServer.login("{\"userId\":\"u1\"}");
        UserOnlineTimeReportManageSingleton.getInstance.init(loopback.app);

        // setup() takes the activity to resumed, so the app counts as in the foreground.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        requestsAfter(UserOnlineTimeReportManageSingleton.REPORT_INTERVAL, 1);
        RecordedRequest report = loopback.server.takeRequest();
        assertEquals("/useronlinetimereport", report.getPath());
        assertTrue(report.getBody().readUtf8().contains("userId=u1"));

        activity.pause().stop();
        // After pause and stop, two more intervals pass and the total stays at one: no report is
        // sent from the background.
        requestsAfter(UserOnlineTimeReportManageSingleton.REPORT_INTERVAL * 2, 1);
    }
}
