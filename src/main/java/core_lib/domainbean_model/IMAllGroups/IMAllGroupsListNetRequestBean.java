/*
 * Paged all-groups request whose only state is the offset handed to ListNetRequestBeanEx.
 */
package core_lib.domainbean_model.IMAllGroups;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 所有的群 (分页).
 */
public final class IMAllGroupsListNetRequestBean extends ListNetRequestBeanEx {

    public IMAllGroupsListNetRequestBean(int offset) {
        super(offset);
    }
}
