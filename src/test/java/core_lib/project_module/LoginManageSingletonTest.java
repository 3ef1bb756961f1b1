/*
 * Checks how the login singleton derives the user type and keeps the logged-in user across a fresh
 * init. setUp runs init before each test with "star" as the user id that isStarLogin recognises.
 * user() parses JSON with DomainBeanGsonTypeAdapterFactory, so userType numbers become
 * UserTypeEnum values.
 */
package core_lib.project_module;

import android.app.Application;

import com.google.gson.GsonBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant.UserTypeEnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginManageSingletonTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static LoginNetRespondBean user(String json) {
        return new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create().fromJson(json, LoginNetRespondBean.class);
    }

    @Before
    public void setUp() {
        LoginManageSingleton.getInstance.init(app, "star", "Star");
    }

    @Test
    public void userTypeIsGuestWithoutUserAndOtherwiseTheServersType() {
        assertFalse(LoginManageSingleton.getInstance.isHasLoginUser());
        assertEquals(UserTypeEnum.Guest, LoginManageSingleton.getInstance.getUserTypeEnum());

        LoginManageSingleton.getInstance.updateLoginUserInfo(user("{\"userId\":\"u1\"}"));
        // With a user but no userType field, the type is Normal.
        assertEquals(UserTypeEnum.Normal, LoginManageSingleton.getInstance.getUserTypeEnum());

        // userType 2 gives NewRegister; u1 is not the star id passed to init, so isStarLogin is
        // false.
        LoginManageSingleton.getInstance.updateLoginUserInfo(user("{\"userId\":\"u1\",\"userType\":2}"));
        assertEquals(UserTypeEnum.NewRegister, LoginManageSingleton.getInstance.getUserTypeEnum());
        assertFalse(LoginManageSingleton.getInstance.isStarLogin());
    }

    @Test
    public void loggedInUserSurvivesARestart() {
        LoginManageSingleton.getInstance.updateLoginUserInfo(user("{\"userId\":\"star\",\"nickname\":\"Tao\",\"userType\":3}"));

        // A second init stands for a restart: the user stored by updateLoginUserInfo is loaded
        // back, and its userType 3 gives Blacklist.
        LoginManageSingleton.getInstance.init(app, "star", "Star");

        assertTrue(LoginManageSingleton.getInstance.isHasLoginUser());
        assertTrue(LoginManageSingleton.getInstance.isStarLogin());
        assertEquals("Tao", LoginManageSingleton.getInstance.getNickname());
        assertEquals(UserTypeEnum.Blacklist, LoginManageSingleton.getInstance.getUserTypeEnum());
    }
}
