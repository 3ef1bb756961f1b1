/*
 * Sends a topic follow to the fixed path followtopic with POST, ignoring the request bean.
 */
package core_lib.domainbean_model.FollowTopic;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class FollowTopicDomainBeanHelper extends IDomainBeanHelper<FollowTopicNetRequestBean, FollowTopicNetRespondBean> {
    @Override
    public String specialUrlPath(FollowTopicNetRequestBean netRequestBean) {
        return "followtopic";
    }

    @Override
    public String httpMethod(FollowTopicNetRequestBean netRequestBean) {
        return "POST";
    }
}
