/*
 * Turns a NewTipNetRequestBean into the string form fields tipType, tipObjectId and coinNum, and
 * rejects a request that has no type or no target id.
 */
package core_lib.domainbean_model.NewTip;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class NewTipParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<NewTipNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(NewTipNetRequestBean netRequestBean) throws Exception {
        // The null check must come before the getCode() call below, which would throw on a null
        // type. TextUtils.isEmpty rejects both a null id and a zero-length id.
        if (netRequestBean.getTipType() == null || TextUtils.isEmpty(netRequestBean.getTipObjectId()))
            throw new Exception("tipType | tipObjectId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("tipType", "" + netRequestBean.getTipType().getCode());
        map.put("tipObjectId", netRequestBean.getTipObjectId());
        // The int becomes its decimal text; for example, 5 coins gives "5".
        map.put("coinNum", "" + netRequestBean.getCoinNum());
        return map;
    }
}
