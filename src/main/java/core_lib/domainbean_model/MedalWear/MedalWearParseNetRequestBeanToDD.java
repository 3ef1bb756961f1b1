/*
 * Turns a wear-medal request into a string parameter map with the keys medalId and type, failing
 * early when either value is missing.
 */
package core_lib.domainbean_model.MedalWear;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class MedalWearParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<MedalWearNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(MedalWearNetRequestBean netRequestBean) throws Exception {
        // Both values are required: an empty or null id, or a null type, throws before the map is
        // built, which also keeps getType().getCode() below from dereferencing null.
        if (TextUtils.isEmpty(netRequestBean.getMedalId()) || netRequestBean.getType() == null)
            throw new Exception("medalId | type 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("medalId", netRequestBean.getMedalId());
        // Concatenating with an empty string turns the code into text, so the map holds only
        // strings.
        map.put("type", "" + netRequestBean.getType().getCode());
        return map;
    }
}
