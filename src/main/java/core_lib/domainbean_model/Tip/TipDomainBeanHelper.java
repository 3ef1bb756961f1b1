/*
 * Supplies fixed settings for tipping a post: path segment tip sent with POST, the same for every
 * request bean.
 */
package core_lib.domainbean_model.Tip;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class TipDomainBeanHelper extends IDomainBeanHelper<TipNetRequestBean, TipNetRespondBean> {
    @Override
    public String specialUrlPath(TipNetRequestBean netRequestBean) {
        return "tip";
    }

    @Override
    public String httpMethod(TipNetRequestBean netRequestBean) {
        return "POST";
    }
}
