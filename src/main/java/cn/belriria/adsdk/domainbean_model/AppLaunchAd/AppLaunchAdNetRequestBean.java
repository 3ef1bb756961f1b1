/*
 * Holds no fields, so every launch-ad request built from it is identical.
 */
package cn.belriria.adsdk.domainbean_model.AppLaunchAd;

/**
 * 获取 App 启动时的 广告
 */

public class AppLaunchAdNetRequestBean {

    public AppLaunchAdNetRequestBean() {

    }

}
