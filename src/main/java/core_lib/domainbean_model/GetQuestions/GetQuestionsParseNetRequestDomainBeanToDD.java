/*
 * Builds the parameter map for fetching questions, holding only the question type's code.
 */
package core_lib.domainbean_model.GetQuestions;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class GetQuestionsParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GetQuestionsNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GetQuestionsNetRequestBean netRequestBean) throws Exception {

        if(netRequestBean.getQuestionsType() == null){
            throw new Exception("questionsTypeEnum 不能为空!");
        }

        Map<String,String> params = new HashMap<>();
        // Concatenating with an empty string turns the code into text, so a code of 2 is sent as
        // "2".
        params.put("questionType",""+netRequestBean.getQuestionsType().getCode());

        return params;
    }
}
