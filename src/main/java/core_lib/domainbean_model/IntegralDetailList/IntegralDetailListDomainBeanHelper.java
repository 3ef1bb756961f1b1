/*
 * Maps the integral detail list request to the fixed path integraldetaillist using HTTP GET; the
 * response bean holds its items as IntegralDetail.
 */
package core_lib.domainbean_model.IntegralDetailList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class IntegralDetailListDomainBeanHelper extends IDomainBeanHelper<IntegralDetailListNetRequestBean, IntegralDetailListNetRespondBean> {
    @Override
    public String specialUrlPath(IntegralDetailListNetRequestBean netRequestBean) {
        return "integraldetaillist";
    }

    @Override
    public String httpMethod(IntegralDetailListNetRequestBean netRequestBean) {
        return "GET";
    }
}
