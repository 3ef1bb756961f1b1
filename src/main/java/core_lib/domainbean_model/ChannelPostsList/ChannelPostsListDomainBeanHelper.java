/*
 * Gives the network layer the path and the GET method of the channel post list request. Both
 * values are fixed.
 */
package core_lib.domainbean_model.ChannelPostsList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class ChannelPostsListDomainBeanHelper extends IDomainBeanHelper<ChannelPostsListNetRequestBean, ChannelPostsListNetRespondBean> {
    @Override
    public String specialUrlPath(ChannelPostsListNetRequestBean netRequestBean) {
        return "channelpostslist";
    }

    @Override
    public String httpMethod(ChannelPostsListNetRequestBean netRequestBean) {
        return "GET";
    }
}
