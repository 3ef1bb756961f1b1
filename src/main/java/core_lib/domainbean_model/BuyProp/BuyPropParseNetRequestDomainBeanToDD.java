/*
 * Builds the request parameters for buying a prop: the prop's code under propCode and the quantity
 * under propNumber, both turned into strings.
 */
package core_lib.domainbean_model.BuyProp;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class BuyPropParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<BuyPropNetRequestBean> {
	
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(BuyPropNetRequestBean buyPropNetRequestBean) throws Exception {
        // Only the prop code is checked, because the getCode call below needs a non-null value.
        if(buyPropNetRequestBean.getPropCode() == null)throw new Exception("propCode 不能为空!");

        final Map<String, String> requestDataDictionary = new HashMap<String, String>();
        requestDataDictionary.put("propCode", buyPropNetRequestBean.getPropCode().getCode() + "");
        // Whatever value the bean holds for the number is passed on unchecked, as its string form.
        requestDataDictionary.put("propNumber", buyPropNetRequestBean.getPropNumber() + "");

        return requestDataDictionary;
    }
}
