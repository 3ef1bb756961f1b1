/*
 * Turns an unfollow-topic request bean into its parameter map: a topic object is required, and
 * only that topic's id is sent, under the key "topicId".
 */
package core_lib.domainbean_model.UnfollowTopic;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowTopicParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<UnfollowTopicNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(UnfollowTopicNetRequestBean netRequestDomainBean) throws Exception {
        // A missing topic would make the getTopicId call below throw a NullPointerException, so
        // this check fails first with a named message.
        if (netRequestDomainBean.getTopic() == null) {
            throw new Exception("topic 不能为空!");
        }
        Map<String, String> params = new HashMap<>();
        params.put("topicId", netRequestDomainBean.getTopic().getTopicId());
        return params;
    }
}
