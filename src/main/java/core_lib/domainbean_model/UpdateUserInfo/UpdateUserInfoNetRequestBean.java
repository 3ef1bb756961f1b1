/*
 * Collects the profile values for one update in final fields. A single constructor sets them and
 * checks nothing, so null or empty values pass through unchanged to whoever reads the getters.
 */
package core_lib.domainbean_model.UpdateUserInfo;

import core_lib.global_data_cache.GlobalConstant;

import java.util.Calendar;

/**
 * 修改当前登录用户的资料
 */
public class UpdateUserInfoNetRequestBean {

    private final String nickname;
    private final GlobalConstant.UserGenderEnum userGender;
    /**
     * The Calendar reference is stored, not copied: if the caller changes it after construction,
     * getUserBirthday returns the changed date.
     */
    private final Calendar userBirthday;
    private final String userIcon;
    private final String invitationCode;

    public UpdateUserInfoNetRequestBean(String nickname, GlobalConstant.UserGenderEnum userGender, Calendar userBirthday, String userIcon, String invitationCode) {
        this.nickname = nickname;
        this.userGender = userGender;
        this.userBirthday = userBirthday;
        this.userIcon = userIcon;
        this.invitationCode = invitationCode;
    }

    public String getNickname() {
        return nickname;
    }

    public GlobalConstant.UserGenderEnum getUserGender() {
        return userGender;
    }

    public Calendar getUserBirthday() {
        return userBirthday;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    @Override
    public String toString() {
        // userBirthday is printed through Calendar's own toString rather than as a short date, so
        // logs of this bean are long.
        return "UpdateUserInfoNetRequestBean{" +
                "nickname='" + nickname + '\'' +
                ", userGender=" + userGender +
                ", userBirthday=" + userBirthday +
                ", userIcon='" + userIcon + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                '}';
    }
}
