/*
 * Builds the parameter map for the notice list request; the paging anchor is looked up under the
 * NoticeList cache tag for the bean's direction.
 */
package core_lib.domainbean_model.NoticeList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

final public class NoticeListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<NoticeListNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(NoticeListNetRequestBean netRequestDomainBean) throws Exception
    {
        Map<String, String> map = new HashMap<>();

        /* 获取记录在缓存中的‘锚点’时间 */
        String anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.NoticeList, netRequestDomainBean.getDirection());
        // A null or empty anchor leaves the map empty, meaning no time or forward parameters are
        // sent.
        if(!TextUtils.isEmpty(anchorId))
        {
            map.put("time", anchorId);
            // valueOf matches by constant name, so every direction the bean can hold needs a
            // same-named ListRequestDirectionEnum constant, or this throws.
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestDomainBean.getDirection().name()).getValue());
        }

        return map;
    }
}
