/*
 * Validates a third-party login request and flattens it into string parameters: the platform code,
 * the uid, an optional token and datasource, and an encryption key derived from the uid.
 */
package core_lib.domainbean_model.OauthLogin;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import core_lib.toolutils.ToolsForThisProject;

import java.util.HashMap;
import java.util.Map;

/*
       +--------------------------------------------------+
       |                                                  |
       |             实际项目的网络请求参数类               |
       |                                                  |
       +--------------------------------------------------+
 */
final public class OauthLoginParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<OauthLoginNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(OauthLoginNetRequestBean netRequestDomainBean) throws Exception
    {
        // Platform is checked before uid, so when both are missing the exception names platform.
        if(netRequestDomainBean.getPlatform() == null)
            throw new Exception("platform 不能为空!");
        else if(TextUtils.isEmpty(netRequestDomainBean.getUid()))
            throw new Exception("uid 不能为空!");

        Map<String, String> map = new HashMap<>();

        // String concatenation turns the platform code into text, since the map holds only
        // strings.
        map.put("platform", "" + netRequestDomainBean.getPlatform().getCode());
        map.put("uid", netRequestDomainBean.getUid());

        // Optional fields go in only when non-empty, so the keys are absent rather than blank.
        if(!TextUtils.isEmpty(netRequestDomainBean.getToken()))
            map.put("token", netRequestDomainBean.getToken());

        if(!TextUtils.isEmpty(netRequestDomainBean.getDatasource()))
            map.put("datasource", netRequestDomainBean.getDatasource());

        // The key is computed from the uid validated above, so this entry is always present.
        map.put("encryptionKey", ToolsForThisProject.getEncryptionKey(netRequestDomainBean.getUid()));

        return map;
    }
}
