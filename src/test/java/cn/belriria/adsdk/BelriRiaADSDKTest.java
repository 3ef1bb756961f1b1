/*
 * Robolectric tests of the launch-ad flow in BelriRiaADSDK against the loopback HTTP server of the
 * ScreenServer rule. Each test queues a JSON ad answer, requests the ad with a listener that
 * records every callback as a string in calls, then idles until a file or a request count shows
 * the background work is done. Together they check that an image not yet on disk is reported as
 * noAD while it downloads and shown on the next request, and that cancel silences the listener.
 */
package cn.belriria.adsdk;

import com.belriria.hzt.ScreenServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.belriria.core.banner.Banner;
import cn.belriria.core.utils.SimpleMD5Tools;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BelriRiaADSDKTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final List<String> calls = new ArrayList<>();
    private String adUrl;
    private File adDir;

    private final BelriRiaADSDK.IRequestADAsyncListener listener = new BelriRiaADSDK.IRequestADAsyncListener() {
        @Override public void hasImageAD(String filePath, Banner banner) { calls.add("image " + filePath + " " + banner.getCoverImageUrl()); }
        @Override public void hasVideoAD(String url) { calls.add("video"); }
        @Override public void noAD() { calls.add("noAD"); }
    };

    @Before
    public void setUp() throws Exception {
        adDir = folder.newFolder("AppAd");
        adUrl = loopback.server.url("/ad.jpg").toString();
        // init runs before every test with a fresh temporary folder, so no image is cached when a
        // test begins.
        BelriRiaADSDK.getInstance.init(loopback.app, adDir.getPath(), AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "applaunchad");
    }

    private void answerImageAd() {
        // The answer names the loopback image url; its jump coverImageUrl and content come back as
        // "cover" and "p1" in the later assertions.
        loopback.answer("applaunchad", "{\"type\":1,\"url\":\"" + adUrl + "\",\"jump\":{\"category\":1,\"coverImageUrl\":\"cover\",\"content\":\"p1\"}}");
    }

    @Test
    public void uncachedImageGivesNoADAndIsDownloadedThenShownNextLaunch() throws Exception {
        // The cached image is expected under the MD5 of its full url plus ".jpg" inside adDir.
        final File image = new File(adDir, SimpleMD5Tools.getMd5(adUrl) + ".jpg");
        answerImageAd();
        loopback.answer("ad.jpg", new MockResponse().setBody("JPEG"));
        BelriRiaADSDK.getInstance.requestAppLaunchAd(listener);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return image.exists(); }
        });
        assertEquals("[noAD]", calls.toString());
        assertEquals("/applaunchad", loopback.server.takeRequest().getPath());
        // Any query string is cut off before comparing, so only the path of the image request is
        // pinned.
        assertEquals("/ad.jpg", loopback.server.takeRequest().getPath().replaceAll("\\?.*", ""));

        answerImageAd();
        BelriRiaADSDK.getInstance.requestAppLaunchAd(listener);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return calls.size() == 2; }
        });
        assertEquals("image " + image.getPath() + " cover", calls.get(1));
        assertEquals("p1", BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean().getJump().getContent());
    }

    @Test
    public void cancelledRequestCallsNothing() throws Exception {
        answerImageAd();
        BelriRiaADSDK.getInstance.requestAppLaunchAd(listener);
        BelriRiaADSDK.getInstance.cancel();
        // the answer came: the uncached image is being downloaded
        ScreenServer.idleUntil(new Callable<Boolean>() {
            // A count of 2 means the ad answer arrived and the image download started after
            // cancel, so an empty calls list shows that cancel stops only the callbacks.
            @Override public Boolean call() { return loopback.server.getRequestCount() == 2; }
        });
        assertTrue(calls.isEmpty());
    }
}
