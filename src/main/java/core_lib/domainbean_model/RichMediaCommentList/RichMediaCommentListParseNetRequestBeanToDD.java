/*
 * Turns a comment-list request into the string map sent to the server. It checks that the target
 * id is non-empty and that both enums are non-null, and throws an Exception otherwise. It then
 * writes five entries: the enums as their getCode values, and offset and limit as decimal text, so
 * an offset of 20 becomes "20".
 */
package core_lib.domainbean_model.RichMediaCommentList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class RichMediaCommentListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<RichMediaCommentListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(RichMediaCommentListNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getTargetId()))
            throw new Exception("targetId 不能为空!");
        // Checked before any getCode call, so a null enum yields this message instead of a
        // NullPointerException.
        if (netRequestBean.getTargetType() == null || netRequestBean.getQueryType() == null)
            throw new Exception("targetType | queryType 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("targetId", netRequestBean.getTargetId());
        map.put("targetType", "" + netRequestBean.getTargetType().getCode());
        map.put("queryType", "" + netRequestBean.getQueryType().getCode());
        map.put("offset", "" + netRequestBean.getOffset());
        map.put("limit", "" + netRequestBean.getLimit());
        return map;
    }
}
