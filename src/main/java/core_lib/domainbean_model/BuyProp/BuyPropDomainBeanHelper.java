/*
 * Gives the network layer the path and the POST method of the prop purchase request. Both are the
 * same for every request.
 */
package core_lib.domainbean_model.BuyProp;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class BuyPropDomainBeanHelper extends IDomainBeanHelper<BuyPropNetRequestBean, BuyPropNetRespondBean> {
    @Override
    public String specialUrlPath(BuyPropNetRequestBean netRequestBean) {
        return "buyprop";
    }

    @Override
    public String httpMethod(BuyPropNetRequestBean netRequestBean) {
        return "POST";
    }
}
