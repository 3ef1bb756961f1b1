/*
 * Drives BelriRiaBandSDK.requestCommand end to end under Robolectric. setUp turns on Bluetooth LE
 * and seeds the scan with two devices, of which only BAND matches the model. It then starts a
 * loopback MockWebServer and names it to the SDK before initSDK. Each command reports into a
 * recorder, and the helpers wait on its onEnd flag while running the paused main looper, so a
 * command must end for a test to go on. The tests cover the search timer, linking, the bind,
 * unbind and forget requests, error codes and cancellation, and tearDown resets the SDK between
 * tests.
 */
package cn.belriria.band;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.belriria.band.global_data_cache.BelriRiaBandGlobalDataCache;
import cn.belriria.band.sdk_command_model.BandDeviceModel;
import cn.belriria.band.sdk_command_model.BindDevice.BelriRiaBandBindDeviceRequestBean;
import cn.belriria.band.sdk_command_model.BindDevice.BelriRiaBandBindDeviceRespondBean;
import cn.belriria.band.sdk_command_model.ForgetDevice.BelriRiaBandForgetDeviceRequestBean;
import cn.belriria.band.sdk_command_model.LinkDevice.BelriRiaBandLinkDeviceRequestBean;
import cn.belriria.band.sdk_command_model.SearchDevices.BelriRiaBandSearchDevicesRequestBean;
import cn.belriria.band.sdk_command_model.SearchDevices.BelriRiaBandSearchDevicesRespondBean;
import cn.belriria.band.sdk_command_model.SearchDevices.IBandCommandAsyncSearchDevices;
import cn.belriria.band.sdk_command_model.UnbindDevice.BelriRiaBandUnbindDeviceRequestBean;
import cn.belriria.band.sybelia.BandErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;

import com.yc.peddemo.sdk.BLEServiceOperate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Band commands through BelriRiaBandSDK.requestCommand, with the BLE stand-in and a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class BelriRiaBandSDKTest {

    private static final String BAND = "AA:BB:CC:DD:EE:01";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final BandDeviceModel model = new BandDeviceModel("M6D", BAND);

    /**
     * Keeps the last success, the last failure and whether onEnd came; run waits on ended, so a
     * command that never ends makes waitFor fail after ten seconds.
     */
    static class Rec<R> extends IBandCommandAsyncResponseListener<R> {
        R result;
        ErrorBean error;
        boolean ended;

        @Override public void onSuccess(R r) { result = r; }
        @Override public void onFailure(ErrorBean e) { error = e; }
        @Override public void onEnd() { ended = true; }
    }

    /**
     * onSearchUpdate copies the list it is given, and the search test compares the final result
     * with this last copy.
     */
    static class SearchRec extends IBandCommandAsyncSearchDevices {
        List<BandDeviceModel> updates = new ArrayList<>();
        BelriRiaBandSearchDevicesRespondBean result;
        boolean ended;

        @Override public void onSearchUpdate(List<BandDeviceModel> deviceModels) { updates = new ArrayList<>(deviceModels); }
        @Override public void onSuccess(BelriRiaBandSearchDevicesRespondBean r) { result = r; }
        @Override public void onEnd() { ended = true; }
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Map<BluetoothDevice, Integer> devices = new LinkedHashMap<>();
        // Only the first device carries the model's address and name; the search test expects the
        // second to be left out of the updates.
        devices.put(device(BAND, "M6D"), -40);
        devices.put(device("AA:BB:CC:DD:EE:02", "Other"), -50);
        BLEServiceOperate.setDevices(devices);
        // Port 0 takes a free port; the property then names that port, so the bind test can check
        // that the SDK's requests arrive here.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("band.server.url", "http://127.0.0.1:" + server.getPort());
        // initSDK runs last, after the adapter, the devices and the server url are in place.
        BelriRiaBandSDK.getInstance.initSDK(app, "developer", "key");
    }

    @After
    public void tearDown() throws Exception {
        // Idling the looper after reset runs whatever is still posted before the server shuts
        // down.
        BelriRiaBandSDK.getInstance.reset();
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    private static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** Runs the main looper (its clock stands still) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall time, not looper time: idle() only runs messages already due, so
        // delayed work such as the search's ten-second end never fires here. Tests move the clock
        // with idleFor instead. The final assert fails the test when ten real seconds pass first.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The caller picks the result type R; the command gets the application context and a fresh
     * recorder.
     */
    private <R> Rec<R> run(Object requestBean) throws InterruptedException {
        final Rec<R> rec = new Rec<>();
        BelriRiaBandSDK.getInstance.requestCommand(app, requestBean, rec);
        waitFor(() -> rec.ended);
        return rec;
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    @Test
    public void searchReportsOnlyTheBandsItLooksForAndEndsAfterTenSeconds() throws Exception {
        final SearchRec rec = new SearchRec();
        INetRequestHandle handle = BelriRiaBandSDK.getInstance.requestCommand(app, new BelriRiaBandSearchDevicesRequestBean(), rec);
        // The first update arrives without the clock moving. Nine more seconds keep the search
        // under its ten-second limit, so it has not ended and its handle is not idle.
        waitFor(() -> !rec.updates.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(Collections.singletonList(model), rec.updates);
        assertFalse(rec.ended || handle.isIdle());

        // Two more seconds make eleven, past the limit, so the search ends and returns the same
        // list as its last update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rec.ended);
        assertEquals(rec.updates, rec.result.getDeviceModels());
    }

    @Test
    public void firstLinkWipesTheBandAndFailsTheSecondLinks() throws Exception {
        // On a fresh SDK the first link reports SDK_Error_LinkDeviceError, yet it leaves the band
        // initialised and no band linked; the same link then succeeds. Other tests run this first
        // link to reach a band that links.
        Rec<Object> first = run(new BelriRiaBandLinkDeviceRequestBean(model));
        assertEquals(BandErrorCodeEnum.SDK_Error_LinkDeviceError.getCode(), first.error.getCode());
        assertTrue(BelriRiaBandGlobalDataCache.getInstance.isBandInitSuccess());
        assertNull(BelriRiaBandSDK.getInstance.getCurrentLinkingBand());

        Rec<Object> second = run(new BelriRiaBandLinkDeviceRequestBean(model));
        assertNull(second.error);
        assertEquals(model, BelriRiaBandSDK.getInstance.getCurrentLinkingBand());
    }

    @Test
    public void bindRegistersWithTheServerThenInitialisesTheBandAndGivesTheShareUrl() throws Exception {
        answer("{\"status\":1,\"msg\":\"\",\"data\":{\"shareUrl\":\"http://127.0.0.1/share/1\"}}");
        Rec<BelriRiaBandBindDeviceRespondBean> rec = run(new BelriRiaBandBindDeviceRequestBean("user1", model));
        assertNull(rec.error);
        assertEquals("http://127.0.0.1/share/1", rec.result.getShareUrl());
        assertTrue(BelriRiaBandGlobalDataCache.getInstance.isBandInitSuccess());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/bind", request.getPath());
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("deviceAddress=" + BAND) && form.contains("userId=user1") && form.contains("appKey=key"));
    }

    @Test
    public void aLinkAnsweredWhileTheBindWaitsForTheServerLeavesTheBindToRegisterAndGiveTheShareUrl() throws Exception {
        run(new BelriRiaBandLinkDeviceRequestBean(model));
        final CountDownLatch serverMayAnswer = new CountDownLatch(1);
        // The dispatcher runs on the server's thread and holds back the bind's reply until the
        // latch opens, so the links below run while the bind is still waiting.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                serverMayAnswer.await();
                return new MockResponse().setBody("{\"status\":1,\"msg\":\"\",\"data\":{\"shareUrl\":\"http://127.0.0.1/share/2\"}}");
            }
        });
        final Rec<BelriRiaBandBindDeviceRespondBean> bind = new Rec<>();
        BelriRiaBandSDK.getInstance.requestCommand(app, new BelriRiaBandBindDeviceRequestBean("user1", model), bind);
        // The links must not start until the bind's request has reached the server.
        waitFor(() -> server.getRequestCount() == 1);
        // 绑定等待服务器期间, 一条连接命令连不上别的手环, 另一条连上手环并同步了时间.
        assertNotNull(run(new BelriRiaBandLinkDeviceRequestBean(new BandDeviceModel("Far", "AA:BB:CC:DD:EE:09"))).error);
        assertNull(run(new BelriRiaBandLinkDeviceRequestBean(model)).error);
        // Opening the latch lets the server answer, and the bind must still finish with this
        // answer's share url despite the links made meanwhile.
        serverMayAnswer.countDown();
        waitFor(() -> bind.ended);
        assertNull(bind.error);
        assertEquals("http://127.0.0.1/share/2", bind.result.getShareUrl());
    }

    @Test
    public void unbindAndForgetTellTheServerAndDropTheLink() throws Exception {
        // Two links are needed: the first fails as in the test above, and the second leaves the
        // model linked so that unbind may run.
        run(new BelriRiaBandLinkDeviceRequestBean(model));
        run(new BelriRiaBandLinkDeviceRequestBean(model));
        answer("{\"status\":1,\"msg\":\"\",\"data\":{}}");
        assertNull(run(new BelriRiaBandUnbindDeviceRequestBean("user1", model)).error);
        assertNull(BelriRiaBandSDK.getInstance.getCurrentLinkingBand());
        assertFalse(BelriRiaBandGlobalDataCache.getInstance.isBandInitSuccess());
        assertEquals("/unbind", server.takeRequest().getPath());

        // 解绑后需要重新连接才能再次解绑; 遗忘不需要连接.
        assertEquals(BandErrorCodeEnum.SDK_Error_NeedToLinkDeviceInOrderToUnbind.getCode(),
                run(new BelriRiaBandUnbindDeviceRequestBean("user1", model)).error.getCode());
        answer("{\"status\":1,\"msg\":\"\",\"data\":{}}");
        // Forget succeeds with nothing linked and posts to the same /unbind path.
        assertNull(run(new BelriRiaBandForgetDeviceRequestBean("user1", model)).error);
        assertEquals("/unbind", server.takeRequest().getPath());
    }

    @Test
    public void errorsAreReported() throws Exception {
        try {
            // initSDK refuses an empty key with SimpleIllegalArgumentException.
            BelriRiaBandSDK.getInstance.initSDK(app, "developer", "");
            fail();
        } catch (SimpleIllegalArgumentException expected) {
        }

        // A server status of 400001 comes back as Server_Custom_Error_BandHasBeenBinding.
        answer("{\"status\":400001,\"msg\":\"bound\"}");
        Rec<Object> serverFailure = run(new BelriRiaBandBindDeviceRequestBean("user1", model));
        assertEquals(BandErrorCodeEnum.Server_Custom_Error_BandHasBeenBinding.getCode(), serverFailure.error.getCode());

        // With no active network the forget fails before it sends anything, so the server's count
        // stays at the one bind request above.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Rec<Object> noNetwork = run(new BelriRiaBandForgetDeviceRequestBean("user1", model));
        assertEquals(BandErrorCodeEnum.SDK_Error_NetworkUnavailable.getCode(), noNetwork.error.getCode());
        assertEquals(1, server.getRequestCount());
    }

    /** Requests a link and waits until its execution is posted to the main looper (after its onBegin); runs neither. */
    private INetRequestHandle requestLinkPosted(Rec<Object> rec) throws InterruptedException {
        // Counts the main queue's messages before the request, then waits for at least two new
        // ones without idling, so none of them runs. On timeout it returns anyway and leaves the
        // check to the caller.
        final ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
        final int size = queue.internalGetSize();
        INetRequestHandle handle = BelriRiaBandSDK.getInstance.requestCommand(app, new BelriRiaBandLinkDeviceRequestBean(model), rec);
        for (long end = System.currentTimeMillis() + 10000; queue.internalGetSize() < size + 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
        }
        return handle;
    }

    @Test
    public void aCancelledCommandLeavesTheBandsNextAnswerToTheOthers() throws Exception {
        // This first link fails but prepares the band, so the three queued links can succeed.
        run(new BelriRiaBandLinkDeviceRequestBean(model));
        Rec<Object> cancelled = new Rec<>();
        final Rec<Object> second = new Rec<>();
        final Rec<Object> third = new Rec<>();
        INetRequestHandle handle = requestLinkPosted(cancelled);
        requestLinkPosted(second);
        requestLinkPosted(third);
        // The cancelled command was posted first. After the cancel, the second and third still get
        // answers and end without error, while the cancelled one never calls onEnd.
        handle.cancel();
        waitFor(() -> second.ended && third.ended);
        assertNull(second.error);
        assertNull(third.error);
        assertFalse(cancelled.ended);
    }

    @Test
    public void cancelStopsTheCommandWithoutAnswer() throws Exception {
        final SearchRec rec = new SearchRec();
        INetRequestHandle handle = BelriRiaBandSDK.getInstance.requestCommand(app, new BelriRiaBandSearchDevicesRequestBean(), rec);
        waitFor(() -> !rec.updates.isEmpty());
        // The search is cancelled after its first update; eleven seconds go past its limit, and
        // the handle is idle with no onEnd called.
        handle.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(handle.isIdle());
        assertFalse(rec.ended);
    }
}
