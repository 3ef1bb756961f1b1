/*
 * Gives the network layer the path and the POST method of the collect and uncollect request. Both
 * values are fixed.
 */
package core_lib.domainbean_model.Collect;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class CollectDomainBeanHelper extends IDomainBeanHelper<CollectNetRequestBean, CollectNetRespondBean> {
    @Override
    public String specialUrlPath(CollectNetRequestBean netRequestBean) {
        return "collect";
    }

    @Override
    public String httpMethod(CollectNetRequestBean netRequestBean) {
        return "POST";
    }
}
