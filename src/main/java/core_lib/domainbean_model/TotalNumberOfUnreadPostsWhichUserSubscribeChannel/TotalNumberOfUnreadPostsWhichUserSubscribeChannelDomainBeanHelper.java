/*
 * Supplies fixed settings for counting unread posts across the channels the user subscribes to:
 * the path segment below sent with GET. The request bean has no fields, so nothing in it can
 * change the path or the method.
 */
package core_lib.domainbean_model.TotalNumberOfUnreadPostsWhichUserSubscribeChannel;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class TotalNumberOfUnreadPostsWhichUserSubscribeChannelDomainBeanHelper extends IDomainBeanHelper<TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRequestBean, TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRespondBean> {
    @Override
    public String specialUrlPath(TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRequestBean netRequestBean) {
        return "totalnumberofunreadpostswhichusersubscribechannel";
    }

    @Override
    public String httpMethod(TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRequestBean netRequestBean) {
        return "GET";
    }
}
