/*
 * Binds a subject's resource list to path "subjectresourcelist", sent with GET. The anchor logic
 * lives in SubjectResourceListParseNetRequestBeanToDD.
 */
package core_lib.domainbean_model.SubjectResourceList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class SubjectResourceListDomainBeanHelper extends IDomainBeanHelper<SubjectResourceListNetRequestBean, SubjectResourceListNetRespondBean> {
    @Override
    public String specialUrlPath(SubjectResourceListNetRequestBean netRequestBean) {
        return "subjectresourcelist";
    }

    @Override
    public String httpMethod(SubjectResourceListNetRequestBean netRequestBean) {
        return "GET";
    }
}
