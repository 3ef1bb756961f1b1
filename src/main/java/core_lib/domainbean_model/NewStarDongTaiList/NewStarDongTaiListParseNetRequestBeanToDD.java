/*
 * Turns the request into starId, offset and limit parameters, converting the numbers to strings.
 */
package core_lib.domainbean_model.NewStarDongTaiList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class NewStarDongTaiListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<NewStarDongTaiListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(NewStarDongTaiListNetRequestBean netRequestBean) throws Exception {
        // An empty or null star id throws before any map is built. Offset and limit are passed
        // through unchecked, so a negative offset is sent unchanged.
        if (TextUtils.isEmpty(netRequestBean.getStarId()))
            throw new Exception("starId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("starId", netRequestBean.getStarId());
        map.put("offset", "" + netRequestBean.getOffset());
        map.put("limit", "" + netRequestBean.getLimit());
        return map;
    }
}
