/*
 * Converts a welfare-activity-detail request into a parameter map whose only key is "activityId".
 * The id must be non-null and non-empty, or an Exception is thrown.
 */
package core_lib.domainbean_model.WelfareActivityDetail;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class WelfareActivityDetailParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<WelfareActivityDetailNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(WelfareActivityDetailNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getActivityId())) {
            throw new Exception("activityId 不能为空!");
        }
        // A fresh map is built on each call, so no state carries over between requests.
        Map<String, String> params = new HashMap<>();
        params.put("activityId", netRequestBean.getActivityId());
        return params;
    }
}
