/*
 * Sends a login request through AppNetworkEngineSingleton to the rule's loopback server and checks
 * how the answer's status, message and data reach the listener. login registers an answer for the
 * login path, clears result and sends the request. It then waits until either callback stores its
 * argument in result, and each test casts result to the type it expects. setUp counts TokenInvalid
 * local broadcasts, which the tests show are sent for an invalid token only while a user is logged
 * in.
 */
package core_lib.sybelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.belriria.hzt.ScreenServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import core_lib.domainbean_model.Login.LoginNetRequestBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A request through the app's own engine helper against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNetworkEngineSingletonTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    /**
     * Holds the LoginNetRespondBean from onSuccess or the ErrorBean from onFailure, whichever came
     * last.
     */
    private Object result;
    private int broadcasts;

    @Before
    public void setUp() {
        LocalBroadcastManager.getInstance(server.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts++;
            }
        }, new IntentFilter(GlobalConstant.LocalBroadcastAction.TokenInvalid.name()));
    }

    /** Sends one login request and waits for onSuccess or onFailure. */
    private void login(int status, String msg, String data) throws Exception {
        server.answer("login", status, msg, data);
        // Cleared so that the wait below cannot end on an earlier call's result.
        result = null;
        AppNetworkEngineSingleton.getInstance.requestDomainBean(new LoginNetRequestBean("13800000000", "secret"), new IRespondBeanAsyncResponseListener<LoginNetRespondBean>() {
            @Override
            public void onSuccess(LoginNetRespondBean respondBean) {
                result = respondBean;
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                result = errorBean;
            }
        });
        ScreenServer.idleUntil(() -> result != null);
    }

    @Test
    public void successIsParsedIntoTheRespondBean() throws Exception {
        // Status 1 comes back as success; props maps prop code "1" to a count, which is read back
        // as 3 for Flower.
        login(1, "", "{\"userId\":\"u1\",\"nickname\":\"Tao\",\"vipLevel\":1,\"userType\":2,\"props\":{\"1\":3}}");

        LoginNetRespondBean user = (LoginNetRespondBean) result;
        assertEquals("Tao", user.getNickname());
        assertEquals(GlobalConstant.VIPLevelEnum.L_1, user.getVipLevel());
        assertEquals(GlobalConstant.UserTypeEnum.NewRegister, user.getUserType());
        assertEquals(3, user.getPropNumber(GlobalConstant.PropCodeEnum.Flower));
        RecordedRequest request = server.server.takeRequest();
        assertEquals("/login", request.getPath());
        assertEquals("POST", request.getMethod());
        // The request is a POST whose body carries deviceType=Android.
        assertTrue(request.getBody().readUtf8().contains("deviceType=Android"));
    }

    @Test
    public void tokenInvalidBroadcastsOnlyWithALoggedInUser() throws Exception {
        // Status 300011 with no logged-in user fails with that code but sends no broadcast.
        login(300011, "token invalid", "{}");
        assertEquals(300011, ((ErrorBean) result).getCode());
        assertEquals(0, broadcasts);

        // With a user logged in, the same status sends one broadcast.
        ScreenServer.login("{\"userId\":\"u1\"}");
        login(300011, "token invalid", "{}");
        assertEquals(1, broadcasts);
    }

    @Test
    public void otherServerStatusReachesOnFailureWithItsMessage() throws Exception {
        login(300012, "帖子已经被删除.", "{}");

        ErrorBean error = (ErrorBean) result;
        // Status 300012 becomes the code of Server_Custom_Error_PostsHasBeenDelete, and the
        // server's message is passed through unchanged.
        assertEquals(AppErrorCodeEnum.Server_Custom_Error_PostsHasBeenDelete.getCode(), error.getCode());
        assertEquals("帖子已经被删除.", error.getMsg());
    }
}
