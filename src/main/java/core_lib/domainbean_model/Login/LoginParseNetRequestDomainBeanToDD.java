/*
 * Builds the login parameter map from phone and password, rejecting either one when it is null or
 * empty.
 */
package core_lib.domainbean_model.Login;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import cn.belriria.core.utils.SimpleMD5Tools;

import java.util.HashMap;
import java.util.Map;

public final class LoginParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<LoginNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(LoginNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getPhone())) {
            throw new Exception("phone 不能为空!");
        }
        if (TextUtils.isEmpty(netRequestBean.getPassword())) {
            throw new Exception("password 不能为空!");
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", netRequestBean.getPhone());
        // The password is replaced by the result of SimpleMD5Tools.getMd5 before it goes into the
        // map, so the raw password never appears among the parameters.
        String md5Password = SimpleMD5Tools.getMd5(netRequestBean.getPassword());
        params.put("password", md5Password);
        return params;
    }
}
