/*
 * Maps the HaiLang homepage request to the fixed path hailanghomepage, fetched with HTTP GET; the
 * request bean carries nothing.
 */
package core_lib.domainbean_model.HaiLangHomepage;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class HaiLangHomepageDomainBeanHelper extends IDomainBeanHelper<HaiLangHomepageNetRequestBean, HaiLangHomepageNetRespondBean> {
    @Override
    public String specialUrlPath(HaiLangHomepageNetRequestBean netRequestBean) {
        return "hailanghomepage";
    }

    @Override
    public String httpMethod(HaiLangHomepageNetRequestBean netRequestBean) {
        return "GET";
    }
}
