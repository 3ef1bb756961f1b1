/*
 * Exercises the version-check and log-sending singletons against the local server, both on the app
 * engine's network engine. checkVersion clears the upgrade flag, starts a check and idles until
 * onSuccess sets the flag, so a failed check leaves it waiting. The log tests queue one answer for
 * the send path, then use requestsAfter to move the main looper's clock and count the sends the
 * server has had.
 */
package cn.belriria.core_module;

import android.content.Intent;
import android.os.Looper;

import com.belriria.hzt.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.utils.AppConfig;
import cn.belriria.core_module.domainbean_model.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;
import cn.belriria.core_module.domainbean_model.SendLog.SendLogNetRequestBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreModuleTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    /**
     * Null until onSuccess runs, which is why it is a Boolean: checkVersion waits for it to become
     * non-null.
     */
    private Boolean upgrade;

    private void checkVersion() throws Exception {
        // Reset so a value left by the previous check can't end the wait early.
        upgrade = null;
        AppNewVersionTestSingleton.getInstance.requestAppLatestVersionInfo(new AppNewVersionTestSingleton.IRequestNewAppVersionListener() {
            @Override public void onBegin() { }
            @Override public void onSuccess(boolean isHasUpgrade, AppLatestVersionInfoNetRespondBean netRespondBean) { upgrade = isHasUpgrade; }
            @Override public void onFailure(ErrorBean errorBean) { }
            @Override public void onEnd() { }
        });
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return upgrade != null; }
        });
    }

    @Test
    public void newVersionIsFoundWhenNameOrCodeDiffers() throws Exception {
        AppConfig appConfig = new AppConfig();
        appConfig.setAppVersionName("1.0.0");
        appConfig.setAppVersionCode(10);
        // The local name 1.0.0 and code 10 are what each answer is compared with.
        AppNewVersionTestSingleton.getInstance.init(loopback.app, appConfig, AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "applatestversioninfo");

        loopback.answer("applatestversioninfo", "{\"appVersionName\":\"1.0.0\",\"appVersionCode\":10,\"downloadUrl\":\"http://127.0.0.1/a.apk\"}");
        checkVersion();
        // Same name and same code: no upgrade, and isHasNewVersion agrees.
        assertFalse(upgrade);
        assertFalse(AppNewVersionTestSingleton.getInstance.isHasNewVersion());
        RecordedRequest request = loopback.server.takeRequest();
        assertEquals("GET", request.getMethod());
        // The check goes out as a GET with a query after the path.
        assertTrue(request.getPath().startsWith("/applatestversioninfo?"));

        // Only the code differs, 11 against the local 10, and that alone is reported as an
        // upgrade.
        loopback.answer("applatestversioninfo", "{\"appVersionName\":\"1.0.0\",\"appVersionCode\":11,\"downloadUrl\":\"http://127.0.0.1/b.apk\"}");
        checkVersion();
        assertTrue(upgrade);
        assertTrue(AppNewVersionTestSingleton.getInstance.isHasNewVersion());
        assertEquals("http://127.0.0.1/b.apk", AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo().getDownloadUrl());
        List<Intent> broadcasts = shadowOf(loopback.app).getBroadcastIntents();
        // The newest broadcast must be the new-version one, sent when the upgrade was found.
        assertEquals(GlobalConstant.BroadcastAction.HasNewAppVersion.name(), broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void logStaysQueuedUntilTheServerTakesItThenRetriesAfter30s() throws Exception {
        SendLogMangeSingleton.getInstance.init(loopback.app, AppNetworkEngineSingleton.getInstance.getNetworkEngine());
        loopback.answer("sendlog", 0, "m", "{}");

        SendLogMangeSingleton.getInstance.sendLog(new SendLogNetRequestBean(GlobalConstant.LogEnum.AppStart.getEvent(), ""));
        // The first log goes out at once, with no clock advance.
        requestsAfter(0, 1);
        RecordedRequest first = loopback.server.takeRequest();
        assertEquals("/sendlog", first.getPath());
        // The log travels in the request body, with its event as eventType=app_start.
        assertTrue(first.getBody().readUtf8().contains("eventType=app_start"));

        // refused: sent again 30 s later
        requestsAfter(30, 2);
        assertTrue(loopback.server.takeRequest().getBody().readUtf8().contains("eventType=app_start"));

        // taken: nothing more is sent
        requestsAfter(30, 2);
    }

    @Test
    public void aRefusedLogGoesBehindTheLogsQueuedAfterIt() throws Exception {
        SendLogMangeSingleton.getInstance.init(loopback.app, AppNetworkEngineSingleton.getInstance.getNetworkEngine());
        loopback.answer("sendlog", 0, "m", "{}");

        SendLogMangeSingleton.getInstance.sendLog(new SendLogNetRequestBean(GlobalConstant.LogEnum.AppStart.getEvent(), ""));
        SendLogMangeSingleton.getInstance.sendLog(new SendLogNetRequestBean(GlobalConstant.LogEnum.GotoStarHomePageFromIcon.getEvent(), ""));
        // Two logs were queued back to back, yet only one request has gone out, so they are sent
        // one at a time.
        requestsAfter(0, 1);
        requestsAfter(30, 2);
        loopback.server.takeRequest();
        // The send 30 s later carries the second log, not the first one that was refused.
        assertTrue(loopback.server.takeRequest().getBody().readUtf8().contains("eventType=goto_star_homepage_from_icon"));
        // Another 30 s brings a third send, the refused log from its new place at the back.
        requestsAfter(30, 3);
    }

    /** Lets the answers in, moves the clock on, and checks how many requests the server has had. */
    private void requestsAfter(int seconds, final int count) throws Exception {
        // The sleep gives the server's answer time to reach the engine off the main thread; idle
        // then runs what it posted, before the clock is moved.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return loopback.server.getRequestCount() >= count; }
        });
        // A second sleep and idle give any extra request time to appear, so the exact count
        // catches one sent too many.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, loopback.server.getRequestCount());
    }
}
