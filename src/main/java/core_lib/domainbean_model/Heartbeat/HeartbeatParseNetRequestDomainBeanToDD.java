/*
 * Builds the parameter map for a heartbeat request from the last message and notice markers, each
 * of which is optional.
 */
package core_lib.domainbean_model.Heartbeat;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class HeartbeatParseNetRequestDomainBeanToDD
        implements IParseNetRequestDomainBeanToDataDictionary<HeartbeatNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(HeartbeatNetRequestBean netRequestBean)
            throws Exception {
        // Nothing is validated, so a bean with neither marker yields an empty map. Each key is
        // added only when its value is non-empty.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(netRequestBean.getMessageId())) {
            params.put("lastMessageTime", netRequestBean.getMessageId());
        }
        if (!TextUtils.isEmpty(netRequestBean.getNoticeId())) {
            params.put("lastNoticeTime", netRequestBean.getNoticeId());
        }
        return params;
    }
}
