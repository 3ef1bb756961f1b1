/*
 * Describes the wear-medal call: for any request it returns the path segment "medalwear" and the
 * HTTP method POST.
 */
package core_lib.domainbean_model.MedalWear;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class MedalWearDomainBeanHelper extends IDomainBeanHelper<MedalWearNetRequestBean, MedalWearNetRespondBean> {
    @Override
    public String specialUrlPath(MedalWearNetRequestBean netRequestBean) {
        return "medalwear";
    }

    @Override
    public String httpMethod(MedalWearNetRequestBean netRequestBean) {
        return "POST";
    }
}
