package core_lib.domainbean_model.AppLatestVersionInfo;

import sybelia.domain_layer.IDomainBeanHelper;

/**
 * The path and method are fixed; neither method reads the request bean.
 */
public class AppLatestVersionInfoDomainBeanHelper extends IDomainBeanHelper<AppLatestVersionInfoNetRequestBean, AppLatestVersionInfoNetRespondBean> {

    @Override
    public String specialUrlPath(AppLatestVersionInfoNetRequestBean applaTestVersionInfoNetRequestBean) {
        return "applatestversioninfo";
    }

    @Override
    public String httpMethod(AppLatestVersionInfoNetRequestBean applaTestVersionInfoNetRequestBean) {
        return "GET";
    }
}
