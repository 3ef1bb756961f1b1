package cn.belriria.core.sybelia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.belriria.core.sybelia.domain_layer.domainbean_stub.DomainBeanStub;
import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.echo.EchoNetRequestBean;
import cn.belriria.core.sybelia.echo.EchoNetRespondBean;
import cn.belriria.core.sybelia.echo.OldEchoNetRequestBean;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimpleNetworkEngineTest {

    private final MockWebServer server = new MockWebServer();
    private final TestEngineHelper engineHelper = new TestEngineHelper();
    private SimpleNetworkEngine engine;

    /** Records the callbacks in the order they come. */
    static class Recorder extends IRespondBeanAsyncResponseListener<EchoNetRespondBean> {
        final List<String> events = new ArrayList<>();
        EchoNetRespondBean bean;
        ErrorBean error;
        NetRequestResultEnum result;

        @Override public void onBegin() { events.add("begin"); }
        @Override public void onSuccess(EchoNetRespondBean respondBean) { events.add("success"); bean = respondBean; }
        @Override public void onFailure(ErrorBean errorBean) { events.add("failure"); error = errorBean; }
        @Override public void onEnd(NetRequestResultEnum requestResult, EchoNetRespondBean netRespondBean, ErrorBean error) {
            events.add("end"); result = requestResult;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        engine = new SimpleNetworkEngine(RuntimeEnvironment.getApplication(), engineHelper, server.url("/api").toString(), new DomainBeanStub());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until onEnd has come or the time is over. */
    private static void awaitEnd(Recorder recorder, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!recorder.events.contains("end") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Recorder request(Object netRequestBean, String body) throws Exception {
        if (body != null) {
            server.enqueue(new MockResponse().setBody(body));
        }
        Recorder recorder = new Recorder();
        engine.requestDomainBean(netRequestBean, recorder);
        awaitEnd(recorder, 5000);
        return recorder;
    }

    @Test
    public void getRequestIsParsedFromTheEnvelopeIntoTheRespondBean() throws Exception {
        Recorder recorder = request(new EchoNetRequestBean("GET", "a b&c=d"), "{\"status\":0,\"msg\":\"\",\"data\":{\"name\":\"star\",\"count\":3}}");

        assertEquals("[begin, success, end]", recorder.events.toString());
        assertEquals("star", recorder.bean.name);
        assertEquals(3, recorder.bean.count);
        assertSame(recorder.bean, engineHelper.cached.get(0));
        RecordedRequest recorded = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("GET", recorded.getMethod());
        assertEquals("/api/echo", recorded.getRequestUrl().encodedPath());
        assertEquals("a b&c=d", recorded.getRequestUrl().queryParameter("text"));
        assertEquals("1", recorded.getRequestUrl().queryParameter("pub"));
    }

    @Test
    public void postFormUsesTheParserUnderItsOlderName() throws Exception {
        Recorder recorder = request(new OldEchoNetRequestBean("POST", "你好 1&2=3"), "{\"status\":0,\"msg\":\"\",\"data\":{\"name\":\"old\"}}");

        assertEquals("old", recorder.bean.name);
        RecordedRequest recorded = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", recorded.getMethod());
        List<String> fields = new ArrayList<>();
        for (String pair : recorded.getBody().readUtf8().split("&")) {
            fields.add(URLDecoder.decode(pair, "UTF-8"));
        }
        assertTrue(fields.toString(), fields.contains("old=你好 1&2=3") && fields.contains("pub=1"));
    }

    @Test
    public void failuresReachOnFailureWithTheirErrorBean() throws Exception {
        Recorder status = request(new EchoNetRequestBean("GET", "x"), "{\"status\":300011,\"msg\":\"token invalid\",\"data\":{}}");
        assertEquals("[begin, failure, end]", status.events.toString());
        assertEquals(300011, status.error.getCode());
        assertEquals("token invalid", status.error.getMsg());
        assertEquals(NetRequestResultEnum.FAILURE, status.result);

        Recorder noData = request(new EchoNetRequestBean("GET", "x"), "{\"status\":0,\"msg\":\"\"}");
        assertEquals(ErrorCodeEnum.Server_LostDataField.getCode(), noData.error.getCode());

        Recorder notJson = request(new EchoNetRequestBean("GET", "x"), "<html>");
        assertEquals(ErrorCodeEnum.Client_NetResponseDataTypeDifferent.getCode(), notJson.error.getCode());

        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder http = request(new EchoNetRequestBean("GET", "x"), null);
        assertEquals(500, http.error.getCode());

        Recorder noHelper = request("a bean with no helper", null);
        assertEquals(ErrorCodeEnum.Client_Error.getCode(), noHelper.error.getCode());
        assertTrue(engineHelper.cached.isEmpty());

        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Recorder offline = request(new EchoNetRequestBean("GET", "x"), null);
        assertEquals(ErrorCodeEnum.Client_isNoAvailableNetwork.getCode(), offline.error.getCode());
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void cancelStopsTheRequestAndEndsWithCancel() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"\",\"data\":{}}").setBodyDelay(500, TimeUnit.MILLISECONDS));
        Recorder recorder = new Recorder();
        INetRequestHandle handle = engine.requestDomainBean(new EchoNetRequestBean("GET", "x"), recorder);
        handle.cancel();
        awaitEnd(recorder, 1000);
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handle.isIdle());
        assertEquals("[begin, end]", recorder.events.toString());
        assertEquals(NetRequestResultEnum.CANCEL, recorder.result);
        assertNull(recorder.bean);
        assertTrue(engineHelper.cached.isEmpty());
    }
}
