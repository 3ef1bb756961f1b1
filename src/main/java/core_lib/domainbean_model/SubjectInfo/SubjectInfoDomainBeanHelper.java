/*
 * Binds subject info to path "subjectinfo", sent with GET. The reply is a subtype of StarSubject.
 */
package core_lib.domainbean_model.SubjectInfo;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class SubjectInfoDomainBeanHelper extends IDomainBeanHelper<SubjectInfoNetRequestBean, SubjectInfoNetRespondBean> {
    @Override
    public String specialUrlPath(SubjectInfoNetRequestBean netRequestBean) {
        return "subjectinfo";
    }

    @Override
    public String httpMethod(SubjectInfoNetRequestBean netRequestBean) {
        return "GET";
    }
}
