/*
 * Turns a subject-info request into a one-entry query map holding subjectId. It first throws an
 * Exception if the id is null or empty, since TextUtils.isEmpty treats both alike.
 */
package core_lib.domainbean_model.SubjectInfo;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class SubjectInfoParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SubjectInfoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(SubjectInfoNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getSubjectId()))
            throw new Exception("subjectId 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", netRequestBean.getSubjectId());
        return map;
    }
}
