/*
 * Checks a follow request and turns it into three string parameters: the joined ids, the target
 * type code and the operation code.
 */
package core_lib.domainbean_model.CommunityUserFollow;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class CommunityUserFollowParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<CommunityUserFollowNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(CommunityUserFollowNetRequestBean netRequestBean) throws Exception {
        // Null and empty sets are both rejected, so at least one id is always sent.
        if (netRequestBean.getTargetIds() == null || netRequestBean.getTargetIds().isEmpty())
            throw new Exception("targetIds 不能为空!");
        if (netRequestBean.getTargetType() == null || netRequestBean.getOperationType() == null)
            throw new Exception("targetType | operationType 不能为空!");
        Map<String, String> map = new HashMap<>();
        // Ids are joined with commas in the set's iteration order, so a set holding a and b
        // becomes "a,b" or "b,a".
        map.put("targetIds", TextUtils.join(",", netRequestBean.getTargetIds()));
        // Both enums go out as their numeric codes in string form.
        map.put("targetType", "" + netRequestBean.getTargetType().getCode());
        map.put("operationType", "" + netRequestBean.getOperationType().getCode());
        return map;
    }
}
