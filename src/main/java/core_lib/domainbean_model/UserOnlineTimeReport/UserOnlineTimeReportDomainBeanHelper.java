/*
 * Supplies fixed settings for reporting online time: path segment useronlinetimereport sent with
 * POST, independent of the userId in the request bean.
 */
package core_lib.domainbean_model.UserOnlineTimeReport;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class UserOnlineTimeReportDomainBeanHelper extends IDomainBeanHelper<UserOnlineTimeReportNetRequestBean, UserOnlineTimeReportNetRespondBean> {
    @Override
    public String specialUrlPath(UserOnlineTimeReportNetRequestBean netRequestBean) {
        return "useronlinetimereport";
    }

    @Override
    public String httpMethod(UserOnlineTimeReportNetRequestBean netRequestBean) {
        return "POST";
    }
}
