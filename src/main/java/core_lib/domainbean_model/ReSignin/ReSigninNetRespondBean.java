/*
 * Make-up sign-in response that pairs the updated calendar with the updated user info. Neither
 * field has a setter; both are read through the getters.
 */
package core_lib.domainbean_model.ReSignin;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.SigninCalendar.SigninCalendarNetRespondBean;

public class ReSigninNetRespondBean {

    // 补签后的签到日历
    private SigninCalendarNetRespondBean signinCalendar;
    // 当前登录用户的最新信息 (补签卡数量已更新)
    private LoginNetRespondBean userInfo;

    public SigninCalendarNetRespondBean getSigninCalendar() {
        return signinCalendar;
    }

    public LoginNetRespondBean getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "ReSigninNetRespondBean{" +
                "signinCalendar=" + signinCalendar +
                ", userInfo=" + userInfo +
                '}';
    }
}
