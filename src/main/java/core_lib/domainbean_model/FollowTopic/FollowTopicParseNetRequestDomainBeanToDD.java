/*
 * Builds the parameter map for following a topic, holding a single topicId taken from the bean's
 * topic object.
 */
package core_lib.domainbean_model.FollowTopic;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class FollowTopicParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<FollowTopicNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(FollowTopicNetRequestBean netRequestDomainBean) throws Exception {

        // The null check runs before the map is built, because getTopic().getTopicId() below would
        // otherwise fail on a missing topic.
        if (netRequestDomainBean.getTopic() == null) {
            throw new Exception("topic 不能为空!");
        }

        Map<String, String> params = new HashMap<>();
        params.put("topicId", netRequestDomainBean.getTopic().getTopicId());
        return params;
    }
}
