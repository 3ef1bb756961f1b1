/*
 * Maps the good channel list request to the fixed path goodchannellist with HTTP GET; its query
 * parameters come from GoodChannelListParseNetRequestBeanToDD.
 */
package core_lib.domainbean_model.GoodChannelList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class GoodChannelListDomainBeanHelper extends IDomainBeanHelper<GoodChannelListNetRequestBean, GoodChannelListNetRespondBean> {
    @Override
    public String specialUrlPath(GoodChannelListNetRequestBean netRequestBean) {
        return "goodchannellist";
    }

    @Override
    public String httpMethod(GoodChannelListNetRequestBean netRequestBean) {
        return "GET";
    }
}
