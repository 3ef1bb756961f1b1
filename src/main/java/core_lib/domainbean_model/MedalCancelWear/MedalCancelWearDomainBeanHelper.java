/*
 * Describes the cancel-wear medal call: whatever the request bean holds, it yields the path
 * segment "medalcancelwear" and the HTTP method POST.
 */
package core_lib.domainbean_model.MedalCancelWear;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class MedalCancelWearDomainBeanHelper extends IDomainBeanHelper<MedalCancelWearNetRequestBean, MedalCancelWearNetRespondBean> {
    @Override
    public String specialUrlPath(MedalCancelWearNetRequestBean netRequestBean) {
        return "medalcancelwear";
    }

    @Override
    public String httpMethod(MedalCancelWearNetRequestBean netRequestBean) {
        return "POST";
    }
}
