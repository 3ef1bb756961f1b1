/*
 * Turns a channel post list request into parameters: channelId and the type code always, and time
 * with forward when the cache has an anchor for this type, channel and direction. For example,
 * with no cached anchor only channelId and type are sent, which asks for the list without an
 * anchor.
 */
package core_lib.domainbean_model.ChannelPostsList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

public final class ChannelPostsListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ChannelPostsListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(ChannelPostsListNetRequestBean netRequestBean) throws Exception {
        // Both the channel id and the type are checked before any cache lookup, so a missing value
        // fails early.
        if (TextUtils.isEmpty(netRequestBean.getChannelId()) || netRequestBean.getType() == null)
            throw new Exception("channelId/type 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("channelId", netRequestBean.getChannelId());
        // The type is sent as its numeric code turned into a string.
        map.put("type", "" + netRequestBean.getType().getCode());
        // The anchor is looked up per type, channel and direction, so lists of different sorts or
        // channels keep their own paging.
        String anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorIdForChannelPostsList(netRequestBean.getType(), netRequestBean.getChannelId(), netRequestBean.getDirection());
        // time and forward are added together or not at all.
        if (!TextUtils.isEmpty(anchorId)) {
            map.put("time", anchorId);
            // The direction is mapped between two enums by its name, so
            // GlobalConstant.ListRequestDirectionEnum must have a constant with each direction's
            // name, or valueOf throws.
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestBean.getDirection().name()).getValue());
        }
        return map;
    }
}
