/*
 * Maps the flower-giving ranking request to the fixed path giveflowerlist with HTTP GET, whatever
 * the request bean holds.
 */
package core_lib.domainbean_model.GiveFlowerList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class GiveFlowerListDomainBeanHelper extends IDomainBeanHelper<GiveFlowerListNetRequestBean, GiveFlowerListNetRespondBean> {
    @Override
    public String specialUrlPath(GiveFlowerListNetRequestBean netRequestBean) {
        return "giveflowerlist";
    }

    @Override
    public String httpMethod(GiveFlowerListNetRequestBean netRequestBean) {
        return "GET";
    }
}
