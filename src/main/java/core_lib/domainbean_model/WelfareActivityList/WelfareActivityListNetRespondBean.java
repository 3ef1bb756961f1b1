package core_lib.domainbean_model.WelfareActivityList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

/**
 * 福利活动列表.
 */
public final class WelfareActivityListNetRespondBean extends ListNetRespondBean<WelfareActivity> {
}
