/*
 * Drives the about screen against the local server through three steps: the version label, a tap
 * that checks the latest version, and the download started from the new-version alert. The check
 * answers asynchronously, so each tap is followed by idleUntil on the status text, and takeRequest
 * then confirms which path was hit. setUp initialises the app config before the version singleton,
 * which is given that config, and sets the local cache path name.
 */
package com.belriria.hzt;

import android.widget.TextView;

import com.belriria.hzt.controls.NewAppVersionAlertDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.belriria.core.utils.AppConfig;
import cn.belriria.core_module.AppNewVersionTestSingleton;
import core_lib.app_config.MyAppConfigManage;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The about screen shows the app's version and checks the server's latest version on a tap; a new
 * version's alert leads to the download dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    @Before
    public void setUp() {
        // Initialised first because the next line reads this config.
        MyAppConfigManage.getInstance.init(loopback.app, false, false, AppConfig.TestLineType.Global, "test");
        AppNewVersionTestSingleton.getInstance.init(loopback.app, MyAppConfigManage.getInstance.getAppConfig(), AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "applatestversioninfo");
        LocalCacheDataPathConstantTools.init("hzt");
    }


    @Test
    public void checkSaysLatestOrOffersTheNewVersionWhoseAlertStartsTheDownload() throws Exception {
        final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        final TextView status = (TextView) about.findViewById(R.id.version_stauts_textView);
        // The label shows the local version name with a v prefix.
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.local_version_textView)).getText().toString());

        // The answer matches the local version, so the status must end up reading 已是最新 (already
        // latest).
        loopback.answer("applatestversioninfo", "{appVersionName:'1.0.0',appVersionCode:1}");
        Taps.tap(about.findViewById(R.id.version_stauts_layout));
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return "已是最新".equals(status.getText().toString()); }
        });
        assertEquals("/applatestversioninfo", loopback.server.takeRequest().getRequestUrl().encodedPath());

        // A newer name and code, a change log, and a download URL on this same server, so the
        // status turns to 点击更新 (tap to update).
        loopback.answer("applatestversioninfo", "{appVersionName:'1.1.0',appVersionCode:2,changeLog:'新功能',downloadUrl:'" + loopback.server.url("/hzt.apk") + "'}");
        Taps.tap(about.findViewById(R.id.version_stauts_layout));
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return "点击更新".equals(status.getText().toString()); }
        });
        // Takes the second check's request off the queue so the next takeRequest returns the
        // download.
        loopback.server.takeRequest();

        // the alert that the main screen shows on the new-version broadcast
        NewAppVersionAlertDialogFragment.newInstance().show(about.getFragmentManager(), "alert");
        // Runs the show transaction now, so the fragment and its view exist for the lookups below.
        about.getFragmentManager().executePendingTransactions();
        NewAppVersionAlertDialogFragment alert = (NewAppVersionAlertDialogFragment) about.getFragmentManager().findFragmentByTag("alert");
        // The alert reads the version just fetched: name 1.1.0 and change log 新功能.
        assertEquals("发现新版本 v1.1.0", ((TextView) alert.getView().findViewById(R.id.version_name)).getText().toString());
        assertEquals("新功能", ((TextView) alert.getView().findViewById(R.id.content_textView)).getText().toString());

        // The APK path answers 404, so the download fails and shows its failure toast.
        loopback.answer("hzt.apk", new MockResponse().setResponseCode(404));
        alert.getView().findViewById(R.id.upgrade_button).performClick();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return "下载失败, 请跳转官网更新.".equals(ShadowToast.getTextOfLatestToast()); }
        });
        assertEquals("/hzt.apk", loopback.server.takeRequest().getRequestUrl().encodedPath());
        // The download dialog is still added after the failed download.
        assertTrue(about.getFragmentManager().findFragmentByTag("HZTAppDownloadDialogFragment").isAdded());
    }
}
