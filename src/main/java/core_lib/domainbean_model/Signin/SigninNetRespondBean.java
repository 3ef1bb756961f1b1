/*
 * Read-only result of a check-in: the streak length, today's experience, the VIP bonus and the
 * user's refreshed profile as a LoginNetRespondBean. There are no setters, so the ints stay 0 and
 * userInfo stays null unless the reply fills them. Callers should therefore check userInfo for
 * null.
 */
package core_lib.domainbean_model.Signin;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

public class SigninNetRespondBean {

    // 连续签到天数
    private int continuousSigninDays;
    // 今天签到获得的经验
    private int todaySigninExp;
    // VIP 额外获得的经验
    private int vipExtraExp;
    // 当前登录用户的最新信息
    private LoginNetRespondBean userInfo;

    public int getContinuousSigninDays() {
        return continuousSigninDays;
    }

    public int getTodaySigninExp() {
        return todaySigninExp;
    }

    public int getVipExtraExp() {
        return vipExtraExp;
    }

    public LoginNetRespondBean getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "SigninNetRespondBean{" +
                "continuousSigninDays=" + continuousSigninDays +
                ", todaySigninExp=" + todaySigninExp +
                ", vipExtraExp=" + vipExtraExp +
                ", userInfo=" + userInfo +
                '}';
    }
}
