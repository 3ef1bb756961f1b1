/*
 * Describes the send-log request for the domain layer: it is sent by POST to the "sendlog" path,
 * the same for every request bean.
 */
package cn.belriria.core_module.domainbean_model.SendLog;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class SendLogDomainBeanHelper extends IDomainBeanHelper<SendLogNetRequestBean, SendLogNetRespondBean> {

    @Override
    public String specialUrlPath(SendLogNetRequestBean netRequestBean) {
        return "sendlog";
    }

    @Override
    public String httpMethod(SendLogNetRequestBean netRequestBean) {
        return "POST";
    }

}
