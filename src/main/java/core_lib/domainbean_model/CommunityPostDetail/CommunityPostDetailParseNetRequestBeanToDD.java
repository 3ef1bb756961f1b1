/*
 * Turns a post detail request into a one-entry parameter map keyed postId.
 */
package core_lib.domainbean_model.CommunityPostDetail;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class CommunityPostDetailParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<CommunityPostDetailNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(CommunityPostDetailNetRequestBean netRequestBean) throws Exception {
        // Null and zero-length ids both throw here, before a map exists, so the server never
        // receives a request without an id.
        if (TextUtils.isEmpty(netRequestBean.getPostId()))
            throw new Exception("postId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("postId", netRequestBean.getPostId());
        return map;
    }
}
