/*
 * Binds topic search to path "searchtopic", sent with GET. The request bean's keyword, type,
 * anchor and direction are the inputs.
 */
package core_lib.domainbean_model.SearchTopic;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class SearchTopicDomainBeanHelper extends IDomainBeanHelper<SearchTopicNetRequestBean, SearchTopicNetRespondBean> {
    @Override
    public String specialUrlPath(SearchTopicNetRequestBean netRequestBean) {
        return "searchtopic";
    }

    @Override
    public String httpMethod(SearchTopicNetRequestBean netRequestBean) {
        return "GET";
    }
}
