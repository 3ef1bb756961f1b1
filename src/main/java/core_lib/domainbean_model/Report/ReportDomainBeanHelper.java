/*
 * Sends a post report with POST to the fixed path report. The post id does not affect the path.
 */
package core_lib.domainbean_model.Report;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class ReportDomainBeanHelper extends IDomainBeanHelper<ReportNetRequestBean, ReportNetRespondBean> {
    @Override
    public String specialUrlPath(ReportNetRequestBean netRequestBean) {
        return "report";
    }

    @Override
    public String httpMethod(ReportNetRequestBean netRequestBean) {
        return "POST";
    }
}
