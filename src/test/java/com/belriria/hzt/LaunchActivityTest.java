/*
 * Starts the app's screens against a MockWebServer on loopback, whose dispatcher answers each path
 * from the data map wrapped in status 1. setUp points the app at the server through the
 * hzt.main_url property, grants the storage and phone permissions and registers the audio
 * service's binder. tearDown closes every screen built through start before it clears the property
 * and stops the server. setUser writes users straight into shared preferences before
 * LaunchActivity is built, and nextStartedActivity and short wait loops let background answers and
 * downloads reach the main looper.
 */
package com.belriria.hzt;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.belriria.audioplayer.service.AudioPlayerService;
import cn.belriria.core.utils.SimpleMD5Tools;
import cn.belriria.core_module.AppNewVersionTestSingleton;
import com.belriria.hzt.controls.NewAppVersionAlertDialogFragment;
import com.belriria.hzt.fragment.main.FansLifeCircleFragment;
import com.belriria.hzt.fragment.main.HomePageFragment;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;
import core_lib.domainbean_model.GiveProp.GivePropNetRequestBean;
import core_lib.toolutils.ToolsForThisProject;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as the host starts it: LaunchActivity and HZTLaunchPresenter, the server on
 * loopback (status 1 is success; a path without data answers {}).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * The denied-permission test answers these in this order, with the second one denied.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    final Application app = RuntimeEnvironment.getApplication();
    final MockWebServer server = new MockWebServer();
    /** data of each path */
    final Map<String, String> data = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The query is dropped, so data keys are bare paths such as /applaunchad.
                String path = request.getPath().replaceAll("\\?.*", "");
                if (path.endsWith(".jpg")) {
                    // Any .jpg path, such as the launch ad's image, answers a short body; its
                    // content is never checked, only that a file gets saved.
                    return new MockResponse().setBody("JPEG");
                }
                // A path with no entry answers an empty object, so screens get success with no
                // data.
                String body = data.containsKey(path) ? data.get(path) : "{}";
                return new MockResponse().setBody("{\"status\":1,\"msg\":\"\",\"data\":" + body + "}");
            }
        });
        // Port 0 lets the system choose a free port, and the main URL is built from that port
        // afterwards.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("hzt.main_url", "http://127.0.0.1:" + server.getPort());
        shadowOf(app).grantPermissions(PERMISSIONS);
        bindAudioPlayerService(app);
    }

    /** Robolectric binds no service by itself: the audio player SDK gets its service's binder. */
    static void bindAudioPlayerService(Application app) {
        // The binder comes from a service that setupService has already taken through its create
        // step.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class),
                Robolectric.setupService(AudioPlayerService.class).onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        // Screens are closed first, while the server can still answer the requests they have in
        // flight.
        closeScreens(controllers);
        System.clearProperty("hzt.main_url");
        server.shutdown();
    }

    final List<ActivityController<?>> controllers = new ArrayList<>();

    <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        // Kept so that tearDown can take each screen through pause, stop and destroy.
        controllers.add(controller);
        return controller.get();
    }

    /**
     * The app's singletons outlive a test: its screens are closed (they count the visible ones)
     * and the answers still on their way are taken in.
     */
    static void closeScreens(List<ActivityController<?>> controllers) throws InterruptedException {
        for (ActivityController<?> controller : controllers) {
            // Each screen is taken to destroy, whatever state the test left it in.
            controller.pause().stop().destroy();
        }
        // Thirty rounds of idle with a 10 ms sleep give answers from other threads about 300 ms to
        // be posted and run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void setUser(Application app, String loginUserJson, boolean firstStart) {
        // commit writes synchronously, so the values are in place before LaunchActivity reads
        // them; a null user JSON stands for a guest, as the guest test shows.
        app.getSharedPreferences("LoginManageSingleton", 0).edit().putString("LoginUser", loginUserJson).commit();
        app.getSharedPreferences("FirstMark", 0).edit().putBoolean("FirstStartApp", firstStart).commit();
    }

    static void idleFor(long millis) {
        // Moves the looper's clock and runs the delayed tasks that fall due, such as the launch
        // timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (and lets loopback answers arrive) until an activity is started. */
    Intent nextStartedActivity() throws InterruptedException {
        // Tries up to 300 rounds of 10 ms, about 3 s, and returns null after that, so callers then
        // fail on getComponent.
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void firstStartPlaysTheVideoThenRoutesByUserType() throws Exception {
        // userType 2 on first start: the video plays, and the route waits for it to end.
        setUser(app, "{\"userId\":\"u1\",\"userType\":2}", true);
        LaunchActivity activity = start(LaunchActivity.class, null);
        idleFor(4000);
        VideoView videoView = (VideoView) activity.findViewById(R.id.first_start_videoView);
        assertEquals(View.VISIBLE, videoView.getVisibility());
        // Nothing is started while the video plays, even after 4 s of clock.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The completion listener is called by hand because the shadow VideoView plays nothing;
        // the route for user type 2 is ComplementUserInfoActivity.
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(ComplementUserInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGuestGoesToTheLoginEntry() throws Exception {
        setUser(app, null, false);
        LaunchActivity activity = start(LaunchActivity.class, null);
        // Two seconds of clock are enough for the guest route.
        idleFor(2000);
        assertEquals(LoginRegisterEntryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNormalUserGoesToTheMainScreenAtOnceWithoutAdAndSeesTheDownloadedAdNextStart() throws Exception {
        setUser(app, "{\"userId\":\"u1\",\"userType\":1}", false);
        // The ad's image URL points at this server, so the dispatcher's .jpg branch serves the
        // download.
        data.put("/applaunchad", "{\"type\":1,\"url\":\"" + server.url("/ad.jpg") + "\",\"jump\":{\"category\":6,\"content\":\"56f0b5af825275606fe391e1\"}}");
        LaunchActivity activity = start(LaunchActivity.class, null);
        idleFor(3000);
        // not cached yet: no ad this time, the image is downloaded
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The cache file is named by the MD5 of the image URL plus .jpg; the loop waits up to
        // about 3 s for the download to land.
        File adImage = new File(LocalCacheDataPathConstantTools.appAdCachePathInSDCard(), SimpleMD5Tools.getMd5(server.url("/ad.jpg").toString()) + ".jpg");
        for (int i = 0; i < 300 && !adImage.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // A second LaunchActivity now finds the cached image and shows the ad.
        activity = start(LaunchActivity.class, null);
        idleFor(3000);
        View adImageView = activity.findViewById(R.id.ad_imageView);
        for (int i = 0; i < 300 && adImageView.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, adImageView.getVisibility());
        // Unlike the first start, no screen is started while the ad shows.
        assertNull(shadowOf(app).getNextStartedActivity());
        // the ad stays until the 5 s fallback opens the main screen
        idleFor(4000);
        // 3 s plus 4 s of clock passes the 5 s fallback counted from the second start.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedPermissionShowsTheNotice() {
        shadowOf(app).denyPermissions(PERMISSIONS);
        LaunchActivity activity = start(LaunchActivity.class, null);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Answers with the request code the activity used and with the second permission denied.
        activity.onRequestPermissionsResult(requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The notice must contain the word 权限, and the screen closes.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMainScreenHostsTheTabsSendsTheirDoubleClicksAndLogsOutOnAnInvalidToken() throws Exception {
        setUser(app, "{\"userId\":\"u1\",\"userType\":1}", false);
        start(LaunchActivity.class, null);
        idleFor(3000);
        // MainActivity is built from the intent that LaunchActivity started, as the host would
        // build it.
        MainActivity activity = start(MainActivity.class, nextStartedActivity());
        // first entry: the first-use page over it
        assertEquals(FirstUseAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Tabs are fragments tagged by position, and tab0 is the home page.
        assertTrue(fragments.findFragmentByTag("tab0") instanceof HomePageFragment);
        final List<String> localBroadcasts = new ArrayList<>();
        // Records only HomepageTabDoubleClick local broadcasts, so the list shows exactly how many
        // the clicks sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { localBroadcasts.add(intent.getAction()); }
        }, new IntentFilter(GlobalConstant.LocalBroadcastAction.HomepageTabDoubleClick.name()));

        View hailang = activity.findViewById(R.id.tab_hailang_textView);
        hailang.performClick();
        idleFor(100);
        // A click on an unselected tab switches tabs: tab1 is added and shown, while tab0 is
        // hidden but kept.
        assertTrue(fragments.findFragmentByTag("tab1") instanceof FansLifeCircleFragment);
        assertTrue(fragments.findFragmentByTag("tab1").isVisible() && fragments.findFragmentByTag("tab0").isHidden());
        assertTrue(hailang.isSelected());
        // A second click on the selected tab sends FansTabDoubleClick as a global broadcast, which
        // the application's shadow records.
        hailang.performClick();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(GlobalConstant.BroadcastAction.FansTabDoubleClick.name(), broadcasts.get(broadcasts.size() - 1).getAction());
        activity.findViewById(R.id.tab_zitao_textView).performClick();
        // The first click returns to tab0 and the second is its double click; exactly one local
        // broadcast shows that the switch itself sent none.
        activity.findViewById(R.id.tab_zitao_textView).performClick();
        idleFor(100);
        assertEquals("[HomepageTabDoubleClick]", localBroadcasts.toString());

        // a newer version found (e.g. by the about screen's check): the main screen offers it
        data.put("/applatestversioninfo", "{appVersionName:'1.1.0',appVersionCode:2}");
        // The check is made from outside the main screen; the answer with code 2 makes the main
        // screen show the dialog fragment on the platform fragment manager, not the support one.
        AppNewVersionTestSingleton.getInstance.requestAppLatestVersionInfo(null);
        for (int i = 0; i < 300 && activity.getFragmentManager().findFragmentByTag("NewAppVersionAlertDialogFragment") == null; i++) {
            idleFor(10);
            Thread.sleep(10);
        }
        assertTrue(activity.getFragmentManager().findFragmentByTag("NewAppVersionAlertDialogFragment") instanceof NewAppVersionAlertDialogFragment);

        // the user's first gift: the main screen opens the new user guide
        data.put("/giveprop", "{isFirst:true,topicId:'t1',topicName:'topic',topicType:1}");
        // A gift request is sent straight through the network engine; the isFirst answer makes the
        // main screen open the new user guide.
        AppNetworkEngineSingleton.getInstance.requestDomainBean(new GivePropNetRequestBean(GlobalConstant.PropCodeEnum.Flower, 1, "star"), null);
        for (int i = 0; i < 300 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            idleFor(10);
            Thread.sleep(10);
        }
        assertEquals(NewUserGuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An invalid token, broadcast locally, logs the user out, opens the login entry and
        // finishes the main screen.
        ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.TokenInvalid);
        idleFor(100);
        assertFalse(LoginManageSingleton.getInstance.isHasLoginUser());
        assertEquals(LoginRegisterEntryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
