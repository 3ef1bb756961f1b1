/*
 * Checks a delete request and maps it to the two parameters type and deleteObjectId.
 */
package core_lib.domainbean_model.DeleteData;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class DeleteDataParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<DeleteDataNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(DeleteDataNetRequestBean netRequestBean) throws Exception {
        // One combined check: a null type or a null or empty id throws before the map is built,
        // and the message names both fields.
        if (netRequestBean.getType() == null || TextUtils.isEmpty(netRequestBean.getDeleteObjectId()))
            throw new Exception("type | deleteObjectId 不能为空!");
        Map<String, String> map = new HashMap<>();
        // The type goes out as its numeric code, made into a string by concatenation.
        map.put("type", "" + netRequestBean.getType().getCode());
        map.put("deleteObjectId", netRequestBean.getDeleteObjectId());
        return map;
    }
}
