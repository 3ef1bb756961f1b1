/*
 * Checks that an online-time report request carries a user id and returns a one-entry map holding
 * it under "userId". A null or empty id throws an Exception instead.
 */
package core_lib.domainbean_model.UserOnlineTimeReport;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class UserOnlineTimeReportParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<UserOnlineTimeReportNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(UserOnlineTimeReportNetRequestBean netRequestBean) throws Exception {
        // isEmpty covers both a null id and a zero-length one.
        if (TextUtils.isEmpty(netRequestBean.getUserId())) {
            throw new Exception("userId 不能为空!");
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", netRequestBean.getUserId());
        return params;
    }
}
