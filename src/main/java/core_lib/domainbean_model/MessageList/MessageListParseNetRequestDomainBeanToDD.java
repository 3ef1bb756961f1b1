/*
 * Builds the request parameter map for the message list, adding a paging anchor read from the
 * shared cache singleton when one is stored for the requested direction.
 */
package core_lib.domainbean_model.MessageList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

final public class MessageListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<MessageListNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(MessageListNetRequestBean netRequestDomainBean) throws Exception
    {
        Map<String, String> map = new HashMap<>();

        /* 获取记录在缓存中的‘锚点’时间 */
        String anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.MessageList, netRequestDomainBean.getDirection());
        // With no cached anchor the map stays empty, so the request carries no time or forward
        // keys at all.
        if(!TextUtils.isEmpty(anchorId))
        {
            map.put("time", anchorId);
            // The bean's direction is matched to GlobalConstant's enum by constant name, so
            // valueOf throws if a name has no counterpart there.
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestDomainBean.getDirection().name()).getValue());
        }

        return map;
    }
}
