/*
 * Turns a list request bean into the flat string map that the request layer sends, holding only
 * offset and limit; each number becomes text by concatenation with an empty string.
 */
package core_lib.domainbean_model.XiaoWeiBaList;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class XiaoWeiBaListParseNetRequestBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<XiaoWeiBaListNetRequestBean> {
	@Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(XiaoWeiBaListNetRequestBean netRequestBean) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("offset", "" + netRequestBean.getOffset());
		map.put("limit", "" + netRequestBean.getLimit());
		return map;
	}
}
