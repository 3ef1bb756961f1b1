/*
 * Sends the hottest-posts-in-a-channel query with GET to the fixed path querynewpostbyheat. The
 * channel and paging values are not part of the path.
 */
package core_lib.domainbean_model.QueryNewPostByHeat;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class QueryNewPostByHeatDomainBeanHelper extends IDomainBeanHelper<QueryNewPostByHeatNetRequestBean, QueryNewPostByHeatNetRespondBean> {
    @Override
    public String specialUrlPath(QueryNewPostByHeatNetRequestBean netRequestBean) {
        return "querynewpostbyheat";
    }

    @Override
    public String httpMethod(QueryNewPostByHeatNetRequestBean netRequestBean) {
        return "GET";
    }
}
