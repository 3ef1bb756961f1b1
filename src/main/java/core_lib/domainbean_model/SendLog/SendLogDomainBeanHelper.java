package core_lib.domainbean_model.SendLog;

import sybelia.domain_layer.IDomainBeanHelper;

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
