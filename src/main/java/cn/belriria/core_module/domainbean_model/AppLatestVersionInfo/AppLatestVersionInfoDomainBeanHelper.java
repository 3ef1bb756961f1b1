/*
 * Gives the network layer its settings for the latest-version query, typed to its request and
 * response beans: a fixed GET method and a URL path read from AppNewVersionTestSingleton.
 */
package cn.belriria.core_module.domainbean_model.AppLatestVersionInfo;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;
import cn.belriria.core_module.AppNewVersionTestSingleton;

/**
 * The path is the one given to AppNewVersionTestSingleton.init; neither method reads the request bean.
 */
public class AppLatestVersionInfoDomainBeanHelper extends IDomainBeanHelper<AppLatestVersionInfoNetRequestBean, AppLatestVersionInfoNetRespondBean> {

    @Override
    public String specialUrlPath(AppLatestVersionInfoNetRequestBean applaTestVersionInfoNetRequestBean) {
        // The path is read from the singleton on every call, not cached here.
        return AppNewVersionTestSingleton.getInstance.getSpecialPath();
    }

    @Override
    public String httpMethod(AppLatestVersionInfoNetRequestBean applaTestVersionInfoNetRequestBean) {
        return "GET";
    }
}
