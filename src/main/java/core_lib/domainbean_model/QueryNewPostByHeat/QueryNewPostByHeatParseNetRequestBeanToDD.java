/*
 * Builds the channelId, offset and limit form fields for the hot-posts query, and refuses an empty
 * channel id.
 */
package core_lib.domainbean_model.QueryNewPostByHeat;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class QueryNewPostByHeatParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<QueryNewPostByHeatNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(QueryNewPostByHeatNetRequestBean netRequestBean) throws Exception {
        // TextUtils.isEmpty covers both null and zero length, so either case throws before any map
        // is built.
        if (TextUtils.isEmpty(netRequestBean.getChannelId()))
            throw new Exception("channelId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("channelId", netRequestBean.getChannelId());
        // Numbers become decimal text; for example, an offset of 20 gives "20".
        map.put("offset", "" + netRequestBean.getOffset());
        map.put("limit", "" + netRequestBean.getLimit());
        return map;
    }
}
