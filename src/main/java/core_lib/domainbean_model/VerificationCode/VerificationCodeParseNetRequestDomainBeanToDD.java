/*
 * Builds the parameter map for a verification-code request. The phone number is required and
 * becomes the only "phone" entry, and a null or empty value throws an Exception before any map is
 * made.
 */
package core_lib.domainbean_model.VerificationCode;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class VerificationCodeParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<VerificationCodeNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(VerificationCodeNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getPhone())) {
            throw new Exception("phone 不能为空!");
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", netRequestBean.getPhone());
        return params;
    }
}
