/*
 * Adds nothing to the list request base except a constructor that passes the caller's offset
 * straight through.
 */
package core_lib.domainbean_model.WelfareActivityList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 福利活动列表 (分页).
 */
public final class WelfareActivityListNetRequestBean extends ListNetRequestBeanEx {

    public WelfareActivityListNetRequestBean(int offset) {
        super(offset);
    }
}
