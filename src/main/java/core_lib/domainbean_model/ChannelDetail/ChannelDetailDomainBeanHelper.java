/*
 * Gives the network layer the path and the GET method of the channel detail request. Both ignore
 * the request bean.
 */
package core_lib.domainbean_model.ChannelDetail;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class ChannelDetailDomainBeanHelper extends IDomainBeanHelper<ChannelDetailNetRequestBean, ChannelDetailNetRespondBean> {
    @Override
    public String specialUrlPath(ChannelDetailNetRequestBean netRequestBean) {
        return "channeldetail";
    }

    @Override
    public String httpMethod(ChannelDetailNetRequestBean netRequestBean) {
        return "GET";
    }
}
