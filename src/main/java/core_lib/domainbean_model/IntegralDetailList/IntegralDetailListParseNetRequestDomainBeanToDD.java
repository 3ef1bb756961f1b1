/*
 * Builds the paged parameter map for the integral detail list, which needs no id, only offset and
 * limit.
 */
package core_lib.domainbean_model.IntegralDetailList;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class IntegralDetailListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<IntegralDetailListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(IntegralDetailListNetRequestBean netRequestBean) throws Exception {
        // No field is validated, and both values are converted to text whatever they are.
        Map<String, String> params = new HashMap<>();
        params.put("offset", "" + netRequestBean.getOffset());
        params.put("limit", "" + netRequestBean.getLimit());
        return params;
    }
}
