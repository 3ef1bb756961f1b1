/*
 * Checks that a Gson registered with DomainBeanGsonTypeAdapterFactory reads the server's codes in
 * a login response as GlobalConstant enums and writes them back as the same codes.
 */
package core_lib.domainbean_model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DomainBeanGsonTypeAdapterFactoryTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create();

    @Test
    public void enumFieldsTravelAsTheServersCodes() {
        // userType arrives as the string "3" and still maps to an enum, just as the numeric level
        // and vipLevel do.
        LoginNetRespondBean user = gson.fromJson("{\"level\":0,\"vipLevel\":1,\"userType\":\"3\"}", LoginNetRespondBean.class);
        assertEquals(GlobalConstant.UserLevelEnum.L0_LR, user.getLevel());
        assertEquals(GlobalConstant.VIPLevelEnum.L_1, user.getVipLevel());
        assertEquals(GlobalConstant.UserTypeEnum.Blacklist, user.getUserType());
        // Serialising writes the code 1, not the enum name L_1.
        assertTrue(gson.toJson(user).contains("\"vipLevel\":1"));

        // An unknown code gives null instead of an exception.
        assertNull(gson.fromJson("{\"userType\":99}", LoginNetRespondBean.class).getUserType());
    }
}
