/*
 * Checks and packs the four fields needed to create a topic into a request map: icon, name and
 * intro as given, and the topic type as its code in string form.
 */
package core_lib.domainbean_model.CreateTopic;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class CreateTopicParseNetRequestDomainBeanToDD
implements IParseNetRequestDomainBeanToDataDictionary<CreateTopicNetRequestBean> {

    @Override
    public final Map<String, String> parseNetRequestBeanToDataDictionary(CreateTopicNetRequestBean netRequestDomainBean)
            throws Exception {
        // The checks throw on the first missing field, in the order icon, name, intro, type;
        // TextUtils.isEmpty treats null and "" alike, so both are rejected for the three strings.
        if(TextUtils.isEmpty(netRequestDomainBean.getTopicIcon())) throw new Exception("topicIcon 不能为空!");
        if(TextUtils.isEmpty(netRequestDomainBean.getTopicName())) throw new Exception("topicName 不能为空!");
        if(TextUtils.isEmpty(netRequestDomainBean.getTopicIntro())) throw new Exception("topicIntro 不能为空!");
        if(netRequestDomainBean.getTopicType() == null) throw new Exception("topicType 不能为空!");

        final Map<String, String> vDataDictionary = new HashMap<String, String>();
        vDataDictionary.put("topicIcon",netRequestDomainBean.getTopicIcon());
        vDataDictionary.put("topicName", netRequestDomainBean.getTopicName());
        vDataDictionary.put("topicIntro", netRequestDomainBean.getTopicIntro());
        // The type's code is turned into a string by concatenation with "", e.g. 1 becomes "1".
        vDataDictionary.put("topicType", netRequestDomainBean.getTopicType().getCode() + "");

        return vDataDictionary;
    }
}
