/*
 * Turns a channel detail request into the parameter map the network layer sends. The map's only
 * entry is channelId.
 */
package core_lib.domainbean_model.ChannelDetail;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class ChannelDetailParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ChannelDetailNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(ChannelDetailNetRequestBean netRequestBean) throws Exception {
        // Throws for a null or empty id before any map is built. The request bean itself must not
        // be null.
        if (TextUtils.isEmpty(netRequestBean.getChannelId()))
            throw new Exception("channelId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("channelId", netRequestBean.getChannelId());
        return map;
    }
}
