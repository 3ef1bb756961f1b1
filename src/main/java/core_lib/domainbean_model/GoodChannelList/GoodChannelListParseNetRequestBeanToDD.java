/*
 * Writes the request's offset and limit into the query map as decimal strings, so offset 20
 * becomes the entry offset=20; no other keys are ever added.
 */
package core_lib.domainbean_model.GoodChannelList;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class GoodChannelListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GoodChannelListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GoodChannelListNetRequestBean netRequestBean) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("offset", "" + netRequestBean.getOffset());
        map.put("limit", "" + netRequestBean.getLimit());
        return map;
    }
}
