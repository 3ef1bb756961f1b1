/*
 * Immutable third-party login request. It holds the platform, the user's id and token on that
 * platform, and a datasource string, all set once in the constructor.
 */
package core_lib.domainbean_model.OauthLogin;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 第三方平台登录
 */
public class OauthLoginNetRequestBean {

    private final GlobalConstant.OauthPlatformEnum platform;
    private final String uid;
    private final String token;
    private final String datasource;

    /**
     * No argument is checked here; nulls are stored as given and reach the form unchanged.
     */
    public OauthLoginNetRequestBean(GlobalConstant.OauthPlatformEnum platform, String uid, String token, String datasource) {
        this.platform = platform;
        this.uid = uid;
        this.token = token;
        this.datasource = datasource;
    }

    public GlobalConstant.OauthPlatformEnum getPlatform() {
        return platform;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getDatasource() {
        return datasource;
    }

    @Override
    public String toString() {
        return "OauthLoginNetRequestBean{" +
                "platform=" + platform +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", datasource='" + datasource + '\'' +
                '}';
    }
}
