/*
 * Supplies fixed settings for exchanging props in a welfare activity: path segment
 * welfarepropexchange sent with POST, whatever amount is requested.
 */
package core_lib.domainbean_model.WelfarePropExchange;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class WelfarePropExchangeDomainBeanHelper extends IDomainBeanHelper<WelfarePropExchangeNetRequestBean, WelfarePropExchangeNetRespondBean> {
    @Override
    public String specialUrlPath(WelfarePropExchangeNetRequestBean netRequestBean) {
        return "welfarepropexchange";
    }

    @Override
    public String httpMethod(WelfarePropExchangeNetRequestBean netRequestBean) {
        return "POST";
    }
}
