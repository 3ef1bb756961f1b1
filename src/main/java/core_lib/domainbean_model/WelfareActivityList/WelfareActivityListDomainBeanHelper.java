/*
 * Supplies fixed settings for loading welfare activity pages: path segment welfareactivitylist
 * with GET, the same for every offset.
 */
package core_lib.domainbean_model.WelfareActivityList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class WelfareActivityListDomainBeanHelper extends IDomainBeanHelper<WelfareActivityListNetRequestBean, WelfareActivityListNetRespondBean> {
    @Override
    public String specialUrlPath(WelfareActivityListNetRequestBean netRequestBean) {
        return "welfareactivitylist";
    }

    @Override
    public String httpMethod(WelfareActivityListNetRequestBean netRequestBean) {
        return "GET";
    }
}
