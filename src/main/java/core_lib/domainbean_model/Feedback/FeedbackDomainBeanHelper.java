/*
 * Sends feedback to the fixed path feedback with POST, whatever the request holds.
 */
package core_lib.domainbean_model.Feedback;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class FeedbackDomainBeanHelper extends IDomainBeanHelper<FeedbackNetRequestBean, FeedbackNetRespondBean> {
    @Override
    public String specialUrlPath(FeedbackNetRequestBean netRequestBean) {
        return "feedback";
    }

    @Override
    public String httpMethod(FeedbackNetRequestBean netRequestBean) {
        return "POST";
    }
}
