/*
 * Fetches recommended talents with GET from the fixed path recommendtalentlist. The request bean
 * has no fields, so every call is the same.
 */
package core_lib.domainbean_model.RecommendTalentList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class RecommendTalentListDomainBeanHelper extends IDomainBeanHelper<RecommendTalentListNetRequestBean, RecommendTalentListNetRespondBean> {
    @Override
    public String specialUrlPath(RecommendTalentListNetRequestBean netRequestBean) {
        return "recommendtalentlist";
    }

    @Override
    public String httpMethod(RecommendTalentListNetRequestBean netRequestBean) {
        return "GET";
    }
}
