/*
 * Drives requests through the app-wide engine singleton against the rule's local server and checks
 * three things: the order of the callbacks, the error codes, and what the cache keeps. The request
 * helper builds a Recorder, starts the request and idles until the Recorder has logged end, so
 * each assertion runs after the whole begin, success or failure, end sequence. Server answers are
 * queued per path with answer before the request. takeRequest then reads the received requests
 * back in arrival order. The homepage cache is read by its tag to show which outcomes leave
 * nothing stored.
 */
package cn.belriria.core.sybelia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belriria.hzt.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import core_lib.domainbean_model.GetUserInfo.GetUserInfoNetRequestBean;
import core_lib.domainbean_model.Homepage.HomepageNetRequestBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine's branches, through the app's engine as the launch sets it up (its helper and cache).
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleNetworkEngineTest {

    /**
     * The rule supplies the local server (server.server), the application (server.app) and the
     * per-path answers used by every test below.
     */
    @Rule
    public final ScreenServer server = new ScreenServer();

    /** Records the callbacks in the order they come. */
    static class Recorder extends IRespondBeanAsyncResponseListener<Object> {
        /**
         * Callback names in arrival order; tests compare its toString, e.g. "[begin, failure,
         * end]".
         */
        final List<String> events = new ArrayList<>();
        /**
         * Set only by onFailure, so it stays null after a success or a cancel.
         */
        ErrorBean error;
        NetRequestResultEnum result;

        @Override public void onBegin() { events.add("begin"); }
        @Override public void onSuccess(Object respondBean) { events.add("success"); }
        @Override public void onFailure(ErrorBean errorBean) { events.add("failure"); error = errorBean; }
        @Override public void onEnd(NetRequestResultEnum requestResult, Object netRespondBean, ErrorBean error) {
            // The result is kept so a test can tell FAILURE from CANCEL; the end entry is also
            // what request waits for.
            events.add("end"); result = requestResult;
        }
    }

    private static Recorder request(Object netRequestBean) throws Exception {
        final Recorder recorder = new Recorder();
        AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, recorder);
        // The engine answers asynchronously, so this blocks until onEnd has run; without it the
        // assertions would race the callbacks.
        ScreenServer.idleUntil(() -> recorder.events.contains("end"));
        return recorder;
    }

    private static Object cachedHomepage() {
        return CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.Homepage);
    }

    @Test
    public void getSendsItsParametersEncodedInTheQuery() throws Exception {
        // The value holds a space, an ampersand and an equals sign, so it only comes back whole if
        // the engine percent-encodes it into the query.
        request(new GetUserInfoNetRequestBean("a b&c=d"));

        // Returns the first request the server received, here the only one.
        RecordedRequest recorded = server.server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        assertEquals("a b&c=d", recorded.getRequestUrl().queryParameter("userId"));
    }

    @Test
    public void failuresReachOnFailureWithTheirErrorBeanAndAreNotCached() throws Exception {
        // A status 1 answer with no data field must be reported as Server_LostDataField, not as a
        // success.
        server.answer("homepage", new MockResponse().setBody("{\"status\":1,\"msg\":\"\"}"));
        Recorder noData = request(new HomepageNetRequestBean());
        assertEquals("[begin, failure, end]", noData.events.toString());
        assertEquals(NetRequestResultEnum.FAILURE, noData.result);
        assertEquals(ErrorCodeEnum.Server_LostDataField.getCode(), noData.error.getCode());

        // A body that is not JSON gives the client-side type mismatch code.
        server.answer("homepage", new MockResponse().setBody("<html>"));
        assertEquals(ErrorCodeEnum.Client_NetResponseDataTypeDifferent.getCode(), request(new HomepageNetRequestBean()).error.getCode());

        server.answer("homepage", new MockResponse().setResponseCode(500));
        // An HTTP error status is passed through as the error code itself, 500 here.
        assertEquals(500, request(new HomepageNetRequestBean()).error.getCode());
        assertNull(cachedHomepage());

        // A plain String is handed in as the request bean; it must end with Client_Error.
        assertEquals(ErrorCodeEnum.Client_Error.getCode(), request("a bean with no helper").error.getCode());

        ConnectivityManager connectivityManager = (ConnectivityManager) server.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the request must end with Client_isNoAvailableNetwork.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertEquals(ErrorCodeEnum.Client_isNoAvailableNetwork.getCode(), request(new HomepageNetRequestBean()).error.getCode());
        // Three means only the three homepage requests sent with a network reached the server; the
        // String bean and the offline request added none.
        assertEquals(3, server.server.getRequestCount());
    }

    @Test
    public void cancelStopsTheRequestAndEndsWithCancel() throws Exception {
        // The body is held back 500 ms so the cancel lands while the answer is still in flight.
        server.answer("homepage", new MockResponse().setBody("{\"status\":1,\"msg\":\"\",\"data\":{}}").setBodyDelay(500, TimeUnit.MILLISECONDS));
        final Recorder recorder = new Recorder();
        INetRequestHandle handle = AppNetworkEngineSingleton.getInstance.requestDomainBean(new HomepageNetRequestBean(), recorder);
        // Cancelled as soon as the call returns, before any answer can arrive.
        handle.cancel();
        ScreenServer.idleUntil(() -> recorder.events.contains("end"));
        // Waits past the 500 ms delay and then drains the main looper, so a late answer, if
        // delivered, would show up in events or in the cache.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handle.isIdle());
        assertEquals("[begin, end]", recorder.events.toString());
        assertEquals(NetRequestResultEnum.CANCEL, recorder.result);
        assertNull(cachedHomepage());
    }
}
