/*
 * Builds the parameter map for a user-info lookup, whose only entry is the user id.
 */
package core_lib.domainbean_model.GetUserInfo;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class GetUserInfoParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GetUserInfoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GetUserInfoNetRequestBean netRequestDomainBean) throws Exception {

        // TextUtils.isEmpty treats null and a zero-length string alike, so both are rejected
        // before any map is created.
        if (TextUtils.isEmpty(netRequestDomainBean.getUserId())) throw new Exception("userId 不能为空!");

        Map<String, String> params = new HashMap<>();
        params.put("userId", netRequestDomainBean.getUserId());
        return params;
    }
}
