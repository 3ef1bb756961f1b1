/*
 * Converts a star resource list request into query parameters. After checking resType, it sends
 * resType's code and asks CacheManageSingletonForHZT for the anchor of the matching cached list.
 * Image uses the image tag, and any other type uses the video tag. When there is an anchor, "time"
 * and "forward" are added; when there is none, both are left out.
 */
package core_lib.domainbean_model.StarResourceList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

public final class StarResourceListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<StarResourceListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(StarResourceListNetRequestBean netRequestBean) throws Exception {
        if (netRequestBean.getResType() == null)
            throw new Exception("resType 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("resType", "" + netRequestBean.getResType().getCode());
        String anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(netRequestBean.getResType() == GlobalConstant.StarResTypeEnum.Image ?
                CacheManageSingletonForHZT.CacheTagEnum.StarResourceOfImage : CacheManageSingletonForHZT.CacheTagEnum.StarResourceOfVideo, netRequestBean.getDirection());
        if (!TextUtils.isEmpty(anchorId)) {
            map.put("time", anchorId);
            // The framework direction is mapped to GlobalConstant.ListRequestDirectionEnum by
            // name. This throws if the direction is null or the two enums do not share constant
            // names.
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestBean.getDirection().name()).getValue());
        }
        return map;
    }
}
