/*
 * Turns the homepage request into a parameter map whose only entry is starId.
 */
package core_lib.domainbean_model.NewStarResourceHomepage;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class NewStarResourceHomepageParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<NewStarResourceHomepageNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(NewStarResourceHomepageNetRequestBean netRequestBean) throws Exception {
        // An empty or null star id throws a plain Exception, so the request fails before any
        // parameters are produced.
        if (TextUtils.isEmpty(netRequestBean.getStarId()))
            throw new Exception("starId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("starId", netRequestBean.getStarId());
        return map;
    }
}
