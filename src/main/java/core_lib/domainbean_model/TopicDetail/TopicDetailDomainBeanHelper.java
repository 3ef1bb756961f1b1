/*
 * Supplies fixed settings for fetching one topic's detail: path segment topicdetail with GET,
 * whichever topicId the request bean carries.
 */
package core_lib.domainbean_model.TopicDetail;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class TopicDetailDomainBeanHelper extends IDomainBeanHelper<TopicDetailNetRequestBean, TopicDetailNetRespondBean> {
    @Override
    public String specialUrlPath(TopicDetailNetRequestBean netRequestBean) {
        return "topicdetail";
    }

    @Override
    public String httpMethod(TopicDetailNetRequestBean netRequestBean) {
        return "GET";
    }
}
