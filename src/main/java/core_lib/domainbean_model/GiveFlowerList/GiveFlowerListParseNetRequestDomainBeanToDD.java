/*
 * Builds the paged parameter map for a user's flower-giving list from the user id plus offset and
 * limit.
 */
package core_lib.domainbean_model.GiveFlowerList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class GiveFlowerListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GiveFlowerListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GiveFlowerListNetRequestBean giveFlowerListNetRequestBean) throws Exception {

        if(TextUtils.isEmpty(giveFlowerListNetRequestBean.getUserId())) throw new Exception("userId 不能为空!");

        Map<String,String> params = new HashMap<>();
        params.put("userId",giveFlowerListNetRequestBean.getUserId());
        // Offset and limit are not checked here, so whatever values the bean holds, including zero
        // or negatives, are sent as text; offset 20 and limit 10 become "20" and "10".
        params.put("offset",""+giveFlowerListNetRequestBean.getOffset());
        params.put("limit",""+giveFlowerListNetRequestBean.getLimit());

        return params;
    }
}
