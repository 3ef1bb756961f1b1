/*
 * Maps the homepage request to the fixed path homepage using HTTP GET, ignoring the empty request
 * bean.
 */
package core_lib.domainbean_model.Homepage;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class HomepageDomainBeanHelper extends IDomainBeanHelper<HomepageNetRequestBean, HomepageNetRespondBean> {
    @Override
    public String specialUrlPath(HomepageNetRequestBean netRequestBean) {
        return "homepage";
    }

    @Override
    public String httpMethod(HomepageNetRequestBean netRequestBean) {
        return "GET";
    }
}
