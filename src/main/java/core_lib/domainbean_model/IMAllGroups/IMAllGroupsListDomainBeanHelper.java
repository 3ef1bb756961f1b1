/*
 * Maps the paged all-groups request to the fixed path imallgroups with HTTP GET, whatever the
 * request bean holds.
 */
package core_lib.domainbean_model.IMAllGroups;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class IMAllGroupsListDomainBeanHelper extends IDomainBeanHelper<IMAllGroupsListNetRequestBean, IMAllGroupsListNetRespondBean> {
    @Override
    public String specialUrlPath(IMAllGroupsListNetRequestBean netRequestBean) {
        return "imallgroups";
    }

    @Override
    public String httpMethod(IMAllGroupsListNetRequestBean netRequestBean) {
        return "GET";
    }
}
