package cn.belriria.core.sybelia.echo;

import java.util.Collections;
import java.util.Map;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

/** The parser under the current name. */
public class EchoParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<EchoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(EchoNetRequestBean netRequestBean) {
        return Collections.singletonMap("text", netRequestBean.text);
    }
}
