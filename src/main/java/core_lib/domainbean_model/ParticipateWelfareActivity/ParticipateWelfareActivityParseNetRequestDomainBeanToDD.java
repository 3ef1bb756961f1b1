/*
 * Converts a welfare activity participation request into a map holding only the activity id,
 * throwing when that id is null or empty.
 */
package core_lib.domainbean_model.ParticipateWelfareActivity;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class ParticipateWelfareActivityParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ParticipateWelfareActivityNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(ParticipateWelfareActivityNetRequestBean netRequestDomainBean) throws Exception
    {
        if(TextUtils.isEmpty(netRequestDomainBean.getActivityId()))
            throw new Exception("activityId不能为空!");

        Map<String, String> map = new HashMap<>();

        // This is the map's only entry; no other parameters come from this class.
        map.put("activityId", netRequestDomainBean.getActivityId());

        return map;
    }
}
