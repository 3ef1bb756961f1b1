package com.belriria.hzt;

import android.app.Application;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalDataCacheForDiskTools;
import core_lib.global_data_cache.GlobalDataCacheForMemorySingleton;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the launch sets it up (app cache, user, network engine) talking to a loopback server
 * that answers each API path from its own queue in the {status, msg, data} envelope (status 1 is
 * success; a path with nothing queued gets an empty success).
 */
public class ScreenServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    public final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, Deque<String>> answers = new LinkedHashMap<>();
    private final List<String[]> requests = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath().substring(1);
                String params = request.getRequestUrl().encodedQuery() + "&" + request.getBody().readUtf8();
                synchronized (ScreenServer.this) {
                    requests.add(new String[]{path, params});
                    for (Map.Entry<String, Deque<String>> answer : answers.entrySet()) {
                        String[] key = answer.getKey().split("\\?");
                        if (key[0].equals(path) && (key.length == 1 || params.contains(key[1])) && !answer.getValue().isEmpty()) {
                            return new MockResponse().setBody(answer.getValue().poll());
                        }
                    }
                    return new MockResponse().setBody("{\"status\":1,\"msg\":\"\",\"data\":{}}");
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ApplicationSingleton.getInstance.init(app);
        GlobalDataCacheForDiskTools.init(app, "test", "1");
        GlobalDataCacheForMemorySingleton.getInstance.init();
        CacheManageSingletonForHZT.getInstance.init();
        LoginManageSingleton.getInstance.init(app, "star", "Star");
        AppNetworkEngineSingleton.getInstance.init(app, "http://127.0.0.1:" + server.getPort(), CacheManageSingletonForHZT.getInstance);
        // 快速重复点击的判断记着上一次点击的时钟, 而每个测试的时钟重新开始
        Field lastClickTime = FastDoubleClickTestTools.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, -1000);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /**
     * Queues an answer for the path; "path?name=value" answers only requests with that parameter.
     */
    public synchronized void answer(String path, int status, String msg, String data) {
        answerBody(path, "{\"status\":" + status + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}");
    }

    /** Queues a body as it is, with no envelope, for the path (keyed as in answer). */
    public synchronized void answerBody(String path, String body) {
        if (!answers.containsKey(path)) {
            answers.put(path, new ArrayDeque<String>());
        }
        answers.get(path).add(body);
    }

    public void answer(String path, String data) {
        answer(path, 1, "", data);
    }

    /** The parameters (query and form) of each request received so far for the path. */
    public synchronized List<String> requests(String path) {
        List<String> list = new ArrayList<>();
        for (String[] request : requests) {
            if (request[0].equals(path)) {
                list.add(request[1]);
            }
        }
        return list;
    }

    public static void login(String json) {
        LoginManageSingleton.getInstance.updateLoginUserInfo(fromJson(json, LoginNetRespondBean.class));
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create().fromJson(json, type);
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
