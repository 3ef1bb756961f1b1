/*
 * Builds the parameter map for giving a prop to another user. It checks the prop code, then the
 * receiver, then the quantity, and throws on the first one that fails.
 */
package core_lib.domainbean_model.GiveProp;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class GivePropParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GivePropNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GivePropNetRequestBean givePropNetRequestBean)
            throws Exception {
        if (givePropNetRequestBean.getPropCode() == null) {
            throw new Exception("propCode 不能为空!");
        }
        if (TextUtils.isEmpty(givePropNetRequestBean.getReceiver())) {
            throw new Exception("receiver 不能为空!");
        }
        // A quantity of zero is rejected as well as negatives, so the smallest accepted value is
        // 1.
        if (givePropNetRequestBean.getPropNumber() <= 0) {
            throw new Exception("要赠送的道具数量不能小于0!");
        }

        Map<String, String> params = new HashMap<>();
        // The prop is sent by its code rather than the object, and the count as decimal text, so 3
        // becomes "3".
        params.put("propCode", "" + givePropNetRequestBean.getPropCode().getCode());
        params.put("propNumber", "" + givePropNetRequestBean.getPropNumber());
        params.put("receiver", givePropNetRequestBean.getReceiver());

        return params;
    }
}
