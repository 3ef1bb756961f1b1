/*
 * Turns a paged welfare-activity-list request into "offset" and "limit" parameters with no
 * validation; both values are written out as given.
 */
package core_lib.domainbean_model.WelfareActivityList;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class WelfareActivityListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<WelfareActivityListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(WelfareActivityListNetRequestBean netRequestBean) throws Exception {
        Map<String, String> params = new HashMap<>();
        // String concatenation turns each value into decimal text, so offset 40 and limit 20
        // become "40" and "20".
        params.put("offset", "" + netRequestBean.getOffset());
        params.put("limit", "" + netRequestBean.getLimit());
        return params;
    }
}
