package core_lib.sybelia;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.utils.ApplicationSingleton;
import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.Login.LoginNetRequestBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request through the app's own engine helper against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNetworkEngineSingletonTest {

    private final MockWebServer server = new MockWebServer();
    private Object cachedRespondBean;
    private Object result;
    private int broadcasts;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Application app = RuntimeEnvironment.getApplication();
        ApplicationSingleton.getInstance.init(app);
        LoginManageSingleton.getInstance.init(app, "star", "Star");
        AppNetworkEngineSingleton.getInstance.init(app, "http://127.0.0.1:" + server.getPort(), new ICacheNetRespondBean() {
            @Override
            public <Q, R> void cacheNetRespondBean(Q netRequestBean, R netRespondBean, Object cacheObjForSubProject) {
                cachedRespondBean = netRespondBean;
            }
        });
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts++;
            }
        }, new IntentFilter(GlobalConstant.LocalBroadcastAction.TokenInvalid.name()));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Sends one login request and waits for onSuccess or onFailure. */
    private void login(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        final CountDownLatch done = new CountDownLatch(1);
        result = null;
        AppNetworkEngineSingleton.getInstance.requestDomainBean(new LoginNetRequestBean("13800000000", "secret"), new IRespondBeanAsyncResponseListener<LoginNetRespondBean>() {
            @Override
            public void onSuccess(LoginNetRespondBean respondBean) {
                result = respondBean;
                done.countDown();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                result = errorBean;
                done.countDown();
            }
        });
        for (int i = 0; i < 500 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer", done.getCount() == 0);
    }

    @Test
    public void successIsParsedIntoTheRespondBeanAndCached() throws Exception {
        login("{\"status\":1,\"msg\":\"\",\"data\":{\"userId\":\"u1\",\"nickname\":\"Tao\",\"vipLevel\":1,\"userType\":2,\"props\":{\"1\":3}}}");

        LoginNetRespondBean user = (LoginNetRespondBean) result;
        assertEquals("Tao", user.getNickname());
        assertEquals(GlobalConstant.VIPLevelEnum.L_1, user.getVipLevel());
        assertEquals(GlobalConstant.UserTypeEnum.NewRegister, user.getUserType());
        assertEquals(3, user.getPropNumber(GlobalConstant.PropCodeEnum.Flower));
        assertSame(user, cachedRespondBean);
        RecordedRequest request = server.takeRequest();
        assertEquals("/login", request.getPath());
        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().contains("deviceType=Android"));
    }

    @Test
    public void tokenInvalidBroadcastsOnlyWithALoggedInUser() throws Exception {
        String tokenInvalid = "{\"status\":300011,\"msg\":\"token invalid\"}";
        login(tokenInvalid);
        assertEquals(300011, ((ErrorBean) result).getCode());
        assertEquals(0, broadcasts);

        LoginManageSingleton.getInstance.updateLoginUserInfo(new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create()
                .fromJson("{\"userId\":\"u1\"}", LoginNetRespondBean.class));
        login(tokenInvalid);
        assertEquals(1, broadcasts);
    }

    @Test
    public void otherServerStatusReachesOnFailureWithItsMessage() throws Exception {
        login("{\"status\":300012,\"msg\":\"帖子已经被删除.\"}");

        ErrorBean error = (ErrorBean) result;
        assertEquals(AppErrorCodeEnum.Server_Custom_Error_PostsHasBeenDelete.getCode(), error.getCode());
        assertEquals("帖子已经被删除.", error.getMsg());
        assertNull(cachedRespondBean);
    }
}
