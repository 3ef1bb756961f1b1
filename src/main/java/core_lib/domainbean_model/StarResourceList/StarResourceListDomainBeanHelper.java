/*
 * Binds a star's resource list to path "starresourcelist", sent with GET. The anchor and the other
 * parameters are added by StarResourceListParseNetRequestBeanToDD.
 */
package core_lib.domainbean_model.StarResourceList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class StarResourceListDomainBeanHelper extends IDomainBeanHelper<StarResourceListNetRequestBean, StarResourceListNetRespondBean> {
    @Override
    public String specialUrlPath(StarResourceListNetRequestBean netRequestBean) {
        return "starresourcelist";
    }

    @Override
    public String httpMethod(StarResourceListNetRequestBean netRequestBean) {
        return "GET";
    }
}
