/*
 * Builds the HaiLang posts list parameters from the anchor cached under the HaiLangPostsList tag
 * for the request's direction. A non-empty anchor yields time plus forward; a null or empty one
 * leaves the map empty, so the server gets no paging hints.
 */
package core_lib.domainbean_model.HaiLangPostsList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

public final class HaiLangPostsListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<HaiLangPostsListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(HaiLangPostsListNetRequestBean netRequestBean) throws Exception {
        Map<String, String> map = new HashMap<>();
        String anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.HaiLangPostsList, netRequestBean.getDirection());
        if (!TextUtils.isEmpty(anchorId)) {
            map.put("time", anchorId);
            // Matches the direction into the project enum by constant name; a name missing there
            // makes valueOf throw IllegalArgumentException.
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestBean.getDirection().name()).getValue());
        }
        return map;
    }
}
