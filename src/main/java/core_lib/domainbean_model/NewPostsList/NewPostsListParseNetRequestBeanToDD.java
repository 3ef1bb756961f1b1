/*
 * Builds the query parameters for a tag's posts list from the tag id plus the cached anchor for
 * the requested direction.
 */
package core_lib.domainbean_model.NewPostsList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

public final class NewPostsListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<NewPostsListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(NewPostsListNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getTagId()))
            throw new Exception("tagId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("tagId", netRequestBean.getTagId());
        // The anchor comes from the cache, keyed by tag and direction. When it is empty or null,
        // time and forward are left out and only tagId is sent.
        String anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorIdForTagPostsList(netRequestBean.getTagId(), netRequestBean.getDirection());
        if (!TextUtils.isEmpty(anchorId)) {
            map.put("time", anchorId);
            // The direction is mapped to GlobalConstant's enum by constant name, so both enums
            // must share names or valueOf throws IllegalArgumentException.
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestBean.getDirection().name()).getValue());
        }
        return map;
    }
}
