/*
 * Carries the logged-in user's refreshed profile after a follow change. It is filled by
 * deserialization and is null when the response has no userInfo.
 */
package core_lib.domainbean_model.CommunityUserFollow;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

/**
 * 关注后登录用户的最新信息.
 */
public final class CommunityUserFollowNetRespondBean {

    private LoginNetRespondBean userInfo;

    public LoginNetRespondBean getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "CommunityUserFollowNetRespondBean{" +
                "userInfo=" + userInfo +
                '}';
    }
}
