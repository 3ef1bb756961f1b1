/*
 * Wraps the user info returned after the background change. userInfo has no setter here, so it
 * stays null unless populated.
 */
package core_lib.domainbean_model.UserCenterBg;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

public class UserCenterBgNetRespondBean {

    // 当前登录用户的最新信息
    private LoginNetRespondBean userInfo;

    public LoginNetRespondBean getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "UserCenterBgNetRespondBean{" +
                "userInfo=" + userInfo +
                '}';
    }
}
