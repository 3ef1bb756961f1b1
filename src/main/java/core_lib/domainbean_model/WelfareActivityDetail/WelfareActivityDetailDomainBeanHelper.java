/*
 * Supplies fixed settings for fetching one welfare activity's detail: path segment
 * welfareactivitydetail with GET, whatever activityId the request bean carries.
 */
package core_lib.domainbean_model.WelfareActivityDetail;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class WelfareActivityDetailDomainBeanHelper extends IDomainBeanHelper<WelfareActivityDetailNetRequestBean, WelfareActivityDetailNetRespondBean> {
    @Override
    public String specialUrlPath(WelfareActivityDetailNetRequestBean netRequestBean) {
        return "welfareactivitydetail";
    }

    @Override
    public String httpMethod(WelfareActivityDetailNetRequestBean netRequestBean) {
        return "GET";
    }
}
