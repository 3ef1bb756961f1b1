/*
 * Maps the heartbeat request to the fixed path heartbeat, always sent as HTTP GET.
 */
package core_lib.domainbean_model.Heartbeat;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class HeartbeatDomainBeanHelper extends IDomainBeanHelper<HeartbeatNetRequestBean, HeartbeatNetRespondBean> {
    @Override
    public String specialUrlPath(HeartbeatNetRequestBean netRequestBean) {
        return "heartbeat";
    }

    @Override
    public String httpMethod(HeartbeatNetRequestBean netRequestBean) {
        return "GET";
    }
}
