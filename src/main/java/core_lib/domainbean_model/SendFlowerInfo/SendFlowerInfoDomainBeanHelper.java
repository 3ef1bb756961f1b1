/*
 * Binds the weekly flower-info query to path "sendflowerinfo", sent with GET. The request has no
 * fields, so the helper never reads its argument.
 */
package core_lib.domainbean_model.SendFlowerInfo;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class SendFlowerInfoDomainBeanHelper extends IDomainBeanHelper<SendFlowerInfoNetRequestBean, SendFlowerInfoNetRespondBean> {
    @Override
    public String specialUrlPath(SendFlowerInfoNetRequestBean netRequestBean) {
        return "sendflowerinfo";
    }

    @Override
    public String httpMethod(SendFlowerInfoNetRequestBean netRequestBean) {
        return "GET";
    }
}
