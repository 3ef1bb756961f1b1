/*
 * Runs the login entry and the new-user info screen against the loopback server rule. Each test
 * types into the fields, registers the server's JSON answer for the endpoint and clicks. It then
 * waits for the screen to finish and checks which activity was started next. Every controller
 * started is kept so tear-down can close them all. Set-up re-inits the login singleton with no
 * user info, so no test sees another test's user.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.belriria.core.utils.SimpleMD5Tools;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login entry (login, register) and the complement of a new user's info, on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * The rule owns the loopback server and the application whose started activities are checked;
     * the answers registered on it serve the screens' requests.
     */
    @Rule
    public final ScreenServer loopback = new ScreenServer();

    @Before
    public void setUp() {
        // Re-inits the singleton on the rule's application and clears the user info, so each test
        // starts logged out.
        LoginManageSingleton.getInstance.init(loopback.app, "56f0b5af825275606fe391e1", "黄子韬");
        LoginManageSingleton.getInstance.updateLoginUserInfo(null);
    }

    /**
     * Holds every controller built by start, so tear-down closes each screen whichever test opened
     * it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // Hands every controller started here to LaunchActivityTest.closeScreens.
        LaunchActivityTest.closeScreens(controllers);
    }

    /**
     * Builds the screen, takes it through setup, records its controller and returns the activity.
     */
    private Activity start(Class<? extends Activity> activityClass) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Polls until the screen finishes after the answer is handled, then returns the class name of
     * the next intent started through the application; if no intent was started, getComponent is
     * called on null and throws.
     */
    private String nextScreenAfterAnswer(final Activity activity) throws Exception {
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return activity.isFinishing(); }
        });
        Intent next = shadowOf(loopback.app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /**
     * Sets a field's text directly; the cast fails if the id is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginOpensTheMainScreenAndRegisterTheComplementOfUserInfo() throws Exception {
        Activity activity = start(LoginRegisterEntryActivity.class);
        type(activity, R.id.phone_editText, "13800000000");
        type(activity, R.id.password_editText, "123456");
        // The answer is registered before the click so the request the click sends finds it.
        loopback.answer("login", "{\"userId\":\"u1\",\"userType\":1}");
        activity.findViewById(R.id.login_button).performClick();
        assertEquals(MainActivity.class.getName(), nextScreenAfterAnswer(activity));
        RecordedRequest request = loopback.server.takeRequest();
        assertEquals("/login", request.getPath());
        // The password is not sent as typed: the body carries the MD5 of 123456 after password=.
        assertTrue(request.getBody().readUtf8().contains("password=" + SimpleMD5Tools.getMd5("123456")));
        // The user id in the answer, u1, ends up in the login singleton.
        assertEquals("u1", LoginManageSingleton.getInstance.getUserId());

        activity = start(LoginRegisterEntryActivity.class);
        type(activity, R.id.phone_editText, "13800000001");
        type(activity, R.id.password_editText, "123456");
        type(activity, R.id.verification_code_editText, "8888");
        // A register answer with userType 2 leads to the info complement screen instead of the
        // main screen, and the singleton then reports NewRegister.
        loopback.answer("register", "{\"userId\":\"u2\",\"userType\":2}");
        activity.findViewById(R.id.register_button).performClick();
        assertEquals(ComplementUserInfoActivity.class.getName(), nextScreenAfterAnswer(activity));
        assertEquals("/register", loopback.server.takeRequest().getPath());
        assertEquals(GlobalConstant.UserTypeEnum.NewRegister, LoginManageSingleton.getInstance.getUserTypeEnum());
    }

    @Test
    public void complementedUserInfoIsSentAndOpensTheMainScreen() throws Exception {
        Activity activity = start(ComplementUserInfoActivity.class);
        type(activity, R.id.nickname_editText, "海浪");
        activity.findViewById(R.id.female_radioButton).performClick();
        ((DatePicker) activity.findViewById(R.id.birthday_datePicker)).updateDate(1993, 4, 2);
        loopback.answer("updateuserinfo", "{\"userId\":\"u2\",\"nickname\":\"海浪\",\"userType\":1}");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(MainActivity.class.getName(), nextScreenAfterAnswer(activity));
        // The body is URL-decoded first so the Chinese nickname can be matched as typed; the
        // female radio button is sent as userGender=2.
        String body = java.net.URLDecoder.decode(loopback.server.takeRequest().getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("nickname=海浪") && body.contains("userGender=2"));
        // After an answer with userType 1 the singleton reports Normal, so the user is no longer
        // treated as newly registered.
        assertEquals(GlobalConstant.UserTypeEnum.Normal, LoginManageSingleton.getInstance.getUserTypeEnum());
    }
}
