/*
 * Builds the image-list query. It rejects an empty starId with an Exception, then sends starId,
 * categoryId, offset and limit, with the last two as decimal strings. categoryId is copied without
 * a check, so a null stays null in the HashMap.
 */
package core_lib.domainbean_model.StarResourceImagesList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class StarResourceImagesListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<StarResourceImagesListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(StarResourceImagesListNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getStarId()))
            throw new Exception("starId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("starId", netRequestBean.getStarId());
        map.put("categoryId", netRequestBean.getCategoryId());
        map.put("offset", "" + netRequestBean.getOffset());
        map.put("limit", "" + netRequestBean.getLimit());
        return map;
    }
}
