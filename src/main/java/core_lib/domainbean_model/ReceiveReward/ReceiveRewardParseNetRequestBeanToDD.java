/*
 * Checks a claim request and converts it into the type and rewardId form fields.
 */
package core_lib.domainbean_model.ReceiveReward;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class ReceiveRewardParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ReceiveRewardNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(ReceiveRewardNetRequestBean netRequestBean) throws Exception {
        // Must run before the getCode() call below, which would throw on a null type. Each
        // exception names the missing field.
        if (netRequestBean.getType() == null) {
            throw new Exception("type 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getRewardId())) {
            throw new Exception("rewardId 不能为空!");
        }

        Map<String, String> params = new HashMap<>();
        // The type is sent as the text of its getCode() value, not as its enum name.
        params.put("type", "" + netRequestBean.getType().getCode());
        params.put("rewardId", netRequestBean.getRewardId());
        return params;
    }
}
