/*
 * Validates a registration request and maps it to phone, MD5-hashed password and verification code
 * parameters. Checks run in the order phone, password, verifcode, so only the first missing field
 * is reported.
 */
package core_lib.domainbean_model.Register;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import cn.belriria.core.utils.SimpleMD5Tools;

import java.util.HashMap;
import java.util.Map;

/*
       +--------------------------------------------------+
       |                                                  |
       |             实际项目的网络请求参数类               |
       |                                                  |
       +--------------------------------------------------+
 */
final public class RegisterParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<RegisterNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(RegisterNetRequestBean netRequestDomainBean) throws Exception
    {
        if(TextUtils.isEmpty(netRequestDomainBean.getPhone()))
            throw new Exception("phone 不能为空!");
        else if(TextUtils.isEmpty(netRequestDomainBean.getPassword()))
            throw new Exception("password 不能为空!");
        else if(TextUtils.isEmpty(netRequestDomainBean.getVerifcode()))
            throw new Exception("verifcode 不能为空!");

        // The map is built only after all three checks pass, so it always has exactly three
        // entries.
        Map<String, String> map = new HashMap<>();

        map.put("phone", netRequestDomainBean.getPhone());
        // The password is hashed with SimpleMD5Tools first, so the plain text never enters the
        // map.
        map.put("password", SimpleMD5Tools.getMd5(netRequestDomainBean.getPassword()));
        map.put("verifcode", netRequestDomainBean.getVerifcode());

        return map;
    }
}
