/*
 * Supplies fixed settings for unfollowing a topic: path segment unfollowtopic sent with POST,
 * whatever Topic the request bean holds.
 */
package core_lib.domainbean_model.UnfollowTopic;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class UnfollowTopicDomainBeanHelper extends IDomainBeanHelper<UnfollowTopicNetRequestBean, UnfollowTopicNetRespondBean> {
    @Override
    public String specialUrlPath(UnfollowTopicNetRequestBean netRequestBean) {
        return "unfollowtopic";
    }

    @Override
    public String httpMethod(UnfollowTopicNetRequestBean netRequestBean) {
        return "POST";
    }
}
