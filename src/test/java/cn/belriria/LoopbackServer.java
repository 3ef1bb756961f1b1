package cn.belriria;

import android.app.Application;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.concurrent.Callable;

import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;
import cn.belriria.core.utils.ApplicationSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's network engine (AppNetworkEngineSingleton, as the launch sets it up) pointed at a
 * loopback server that answers in the {status, msg, data} envelope (status 1 is success).
 */
public class LoopbackServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    public final Application app = RuntimeEnvironment.getApplication();

    @Override
    protected void before() throws Throwable {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ApplicationSingleton.getInstance.init(app);
        AppNetworkEngineSingleton.getInstance.init(app, "http://127.0.0.1:" + server.getPort(), new ICacheNetRespondBean() {
            @Override
            public <Q, R> void cacheNetRespondBean(Q netRequestBean, R netRespondBean, Object cacheObjForSubProject) {
            }
        });
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public SimpleNetworkEngine engine() {
        return AppNetworkEngineSingleton.getInstance.getNetworkEngine();
    }

    public void answer(int status, String data) {
        server.enqueue(new MockResponse().setBody("{\"status\":" + status + ",\"msg\":\"m\",\"data\":" + data + "}"));
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.call());
    }
}
