/*
 * Holds the parsed launch-ad response: an ad type, a content url and a jump value, all exposed
 * through getters only.
 */
package cn.belriria.adsdk.domainbean_model.AppLaunchAd;

import core_lib.global_data_cache.GlobalConstant;

public class AppLaunchAdNetRespondBean {

    private GlobalConstant.AppLaunchADTypeEnum type;
    private String url;
    /**
     * The helper's validity test checks only type and url, so jump may still be null after a
     * response passes.
     */
    private Banner jump;

    public String getUrl() {
        return url;
    }

    public GlobalConstant.AppLaunchADTypeEnum getType() {
        return type;
    }

    public Banner getJump() {
        return jump;
    }

    @Override
    public String toString() {
        return "AppLaunchAdNetRespondBean{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", jump=" + jump +
                '}';
    }
}
