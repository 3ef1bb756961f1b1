/*
 * Supplies the path and HTTP method for the tail-ball list request; neither uses the request bean,
 * so every list request is a GET to taillist.
 */
package core_lib.domainbean_model.XiaoWeiBaList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class XiaoWeiBaListDomainBeanHelper extends IDomainBeanHelper<XiaoWeiBaListNetRequestBean, XiaoWeiBaListNetRespondBean> {
    @Override
    public String specialUrlPath(XiaoWeiBaListNetRequestBean netRequestBean) {
        return "taillist";
    }

    @Override
    public String httpMethod(XiaoWeiBaListNetRequestBean netRequestBean) {
        return "GET";
    }
}
