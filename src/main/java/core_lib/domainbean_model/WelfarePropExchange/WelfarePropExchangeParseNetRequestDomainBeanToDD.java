/*
 * Builds the parameter map for a welfare prop exchange. The request must name an activity, whose
 * id is sent as "welfareId" together with the prop count as "propNumber".
 */
package core_lib.domainbean_model.WelfarePropExchange;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class WelfarePropExchangeParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<WelfarePropExchangeNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(WelfarePropExchangeNetRequestBean welfarePropExchangeNetRequestBean) throws Exception {

        // Without this check, reading the activity id below would throw a NullPointerException.
        if (welfarePropExchangeNetRequestBean.getWelfareActivity() == null) {
            throw new Exception("welfareActivity 不能为空!");
        }

        Map<String, String> params = new HashMap<>();
        params.put("welfareId", welfarePropExchangeNetRequestBean.getWelfareActivity().getActivityId());
        // The prop count is sent as decimal text, so 3 becomes "3".
        params.put("propNumber", "" + welfarePropExchangeNetRequestBean.getPropNumber());

        return params;
    }
}
