/*
 * Checks a collect request and turns it into string parameters. A non-empty objectId and both
 * enums are required, and the method throws before any map is built if one is missing.
 */
package core_lib.domainbean_model.Collect;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class CollectParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<CollectNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(CollectNetRequestBean netRequestBean) throws Exception {
        // TextUtils.isEmpty treats null and zero-length alike, so either one rejects the request.
        if (TextUtils.isEmpty(netRequestBean.getObjectId()))
            throw new Exception("objectId 不能为空!");
        if (netRequestBean.getObjectType() == null || netRequestBean.getOperationType() == null)
            throw new Exception("objectType | operationType 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("objectId", netRequestBean.getObjectId());
        // Each enum is sent as its numeric code made into a string, so a code of 2 becomes "2".
        map.put("objectType", "" + netRequestBean.getObjectType().getCode());
        map.put("operationType", "" + netRequestBean.getOperationType().getCode());
        return map;
    }
}
