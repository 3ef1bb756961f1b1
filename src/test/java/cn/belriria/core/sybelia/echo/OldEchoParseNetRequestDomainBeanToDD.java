package cn.belriria.core.sybelia.echo;

import java.util.Collections;
import java.util.Map;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

/** The parser under the older name. */
public class OldEchoParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<EchoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(EchoNetRequestBean netRequestBean) {
        return Collections.singletonMap("old", netRequestBean.text);
    }
}
