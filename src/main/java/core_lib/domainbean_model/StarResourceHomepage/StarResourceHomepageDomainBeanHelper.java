/*
 * Binds the resource-center homepage to path "starresourcehomepage", sent with GET. The request
 * carries no parameters, and the reply is StarResourceHomepageNetRespondBean.
 */
package core_lib.domainbean_model.StarResourceHomepage;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class StarResourceHomepageDomainBeanHelper extends IDomainBeanHelper<StarResourceHomepageNetRequestBean, StarResourceHomepageNetRespondBean> {
    @Override
    public String specialUrlPath(StarResourceHomepageNetRequestBean netRequestBean) {
        return "starresourcehomepage";
    }

    @Override
    public String httpMethod(StarResourceHomepageNetRequestBean netRequestBean) {
        return "GET";
    }
}
