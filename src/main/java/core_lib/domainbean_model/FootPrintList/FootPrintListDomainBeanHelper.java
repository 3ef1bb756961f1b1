/*
 * Binds the footprint list request and response beans to the fixed path footprintlist, always sent
 * as HTTP GET whatever the request bean holds.
 */
package core_lib.domainbean_model.FootPrintList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class FootPrintListDomainBeanHelper extends IDomainBeanHelper<FootPrintListNetRequestBean, FootPrintListNetRespondBean> {
    @Override
    public String specialUrlPath(FootPrintListNetRequestBean netRequestBean) {
        return "footprintlist";
    }

    @Override
    public String httpMethod(FootPrintListNetRequestBean netRequestBean) {
        return "GET";
    }
}
