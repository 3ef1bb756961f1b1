package cn.belriria.core.sybelia.domain_layer.interfaces;

import java.util.Map;

/**
 * Parses the NetRequestBean into a data dictionary.
 *
 */
public interface IParseNetRequestDomainBeanToDataDictionary<NetRequestBean> {

    /**
     * Parses the NetRequestBean into a data dictionary.
     *
     * @param netRequestBean NetRequestBean.
     *
     * @return Data Dictionary.
     */
    Map<String, String> parseNetRequestBeanToDataDictionary(NetRequestBean netRequestBean) throws Exception;
}
