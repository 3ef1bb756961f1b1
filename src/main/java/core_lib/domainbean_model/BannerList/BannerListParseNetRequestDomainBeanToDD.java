/*
 * Turns a banner-list request bean into the string map of request parameters, with a single entry,
 * bannerType, holding the type's code.
 */
package core_lib.domainbean_model.BannerList;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class BannerListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<BannerListNetRequestBean>{

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(BannerListNetRequestBean netRequestBean) throws Exception {
		// A null type enum throws before any map is built, since the getCode call below needs it.
		if(netRequestBean.getBannerListTypeEnum() == null) throw new Exception("bannerType 不能为空!");
		Map<String, String> vDataDictionary = new HashMap<String, String>();
		// Appending "" gives the code's string form, e.g. a code of 2 becomes "2".
		vDataDictionary.put("bannerType", netRequestBean.getBannerListTypeEnum().getCode() + "");
		return vDataDictionary;
	}
	
	
}
