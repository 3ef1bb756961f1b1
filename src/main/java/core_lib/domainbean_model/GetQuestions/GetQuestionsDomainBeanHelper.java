/*
 * Maps the question list request to the fixed path getquestions, always fetched with HTTP GET and
 * ignoring the request bean passed in.
 */
package core_lib.domainbean_model.GetQuestions;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class GetQuestionsDomainBeanHelper extends IDomainBeanHelper<GetQuestionsNetRequestBean, GetQuestionsNetRespondBean> {
    @Override
    public String specialUrlPath(GetQuestionsNetRequestBean netRequestBean) {
        return "getquestions";
    }

    @Override
    public String httpMethod(GetQuestionsNetRequestBean netRequestBean) {
        return "GET";
    }
}
