/*
 * Supplies fixed settings for loading topic lists: path segment topiclist with GET, the same for
 * every sort order and type filter.
 */
package core_lib.domainbean_model.TopicList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class TopicListDomainBeanHelper extends IDomainBeanHelper<TopicListNetRequestBean, TopicListNetRespondBean> {
    @Override
    public String specialUrlPath(TopicListNetRequestBean netRequestBean) {
        return "topiclist";
    }

    @Override
    public String httpMethod(TopicListNetRequestBean netRequestBean) {
        return "GET";
    }
}
