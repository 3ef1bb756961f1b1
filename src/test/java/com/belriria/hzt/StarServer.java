package com.belriria.hzt;

import android.app.Application;

import com.google.gson.GsonBuilder;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import cn.belriria.core.utils.ApplicationSingleton;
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

/**
 * The app as the launch sets it up (response cache, user, network engine), its server on
 * loopback: each path answers the data given for it in the {status, msg, data} envelope.
 */
public class StarServer extends ExternalResource {

    public static final String STAR_ID = "56f0b5af825275606fe391e1";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    private final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();
    public final Application app = RuntimeEnvironment.getApplication();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath().substring(1);
                String answer = answers.containsKey(path) ? answers.get(path) : "1,\"msg\":\"\",\"data\":{}";
                for (String name : request.getRequestUrl().queryParameterNames()) {
                    String key = path + "?" + name + "=" + request.getRequestUrl().queryParameter(name);
                    answer = answers.containsKey(key) ? answers.get(key) : answer;
                }
                return new MockResponse().setBody("{\"status\":" + answer + "}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // the double-click guard keeps the last click's time across tests (the clock restarts for each)
        java.lang.reflect.Field lastClickTime = cn.belriria.core.utils.FastDoubleClickTestTools.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, -500L);
        ApplicationSingleton.getInstance.init(app);
        GlobalDataCacheForDiskTools.init(app, "test", "1");
        GlobalDataCacheForMemorySingleton.getInstance.init();
        CacheManageSingletonForHZT.getInstance.init();
        LoginManageSingleton.getInstance.init(app, STAR_ID, "Star");
        AppNetworkEngineSingleton.getInstance.init(app, "http://127.0.0.1:" + server.getPort(), CacheManageSingletonForHZT.getInstance);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Answers a path (or "path?name=value": a request with that query parameter) with data. */
    public void answer(String path, String data) {
        answers.put(path, "1,\"msg\":\"\",\"data\":" + data);
    }

    public void fail(String path, int status, String msg) {
        answers.put(path, status + ",\"msg\":\"" + msg + "\",\"data\":{}");
    }

    /** The next request the server got (waits for it while running the main looper). */
    public RecordedRequest takeRequest() throws Exception {
        cn.belriria.LoopbackServer.idleUntil(() -> !requests.isEmpty());
        return requests.poll();
    }

    /** The next request to the path; requests to other paths before it are passed over. */
    public RecordedRequest takeRequest(String path) throws Exception {
        RecordedRequest request = takeRequest();
        while (!request.getRequestUrl().encodedPath().equals(path)) {
            request = takeRequest();
        }
        return request;
    }

    /** A parameter the request sent, in its query or its form body. */
    public static String param(RecordedRequest request, String key) {
        String value = request.getRequestUrl().queryParameter(key);
        return value != null ? value : okhttp3.HttpUrl.parse("http://127.0.0.1/?" + request.getBody().clone().readUtf8()).queryParameter(key);
    }

    /** The popup window shown last (the input field, a gift popup...). */
    public static android.widget.PopupWindow latestPopup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the load-more footer of an XListView. */
    public static void loadMore(android.widget.ListView listView) {
        android.view.ViewGroup footer = (android.view.ViewGroup) listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView);
        footer.getChildAt(0).performClick();
    }

    public static void login(String userJson) {
        LoginManageSingleton.getInstance.updateLoginUserInfo(new GsonBuilder()
                .registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create().fromJson(userJson, LoginNetRespondBean.class));
    }
}
