/*
 * Sends topic creation to the fixed path createtopic with POST, whatever the request bean holds.
 */
package core_lib.domainbean_model.CreateTopic;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class CreateTopicDomainBeanHelper extends IDomainBeanHelper<CreateTopicNetRequestBean, CreateTopicNetRespondBean> {
    @Override
    public String specialUrlPath(CreateTopicNetRequestBean netRequestBean) {
        return "createtopic";
    }

    @Override
    public String httpMethod(CreateTopicNetRequestBean netRequestBean) {
        return "POST";
    }
}
