package cn.belriria.core.sybelia.echo;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class EchoDomainBeanHelper extends IDomainBeanHelper<EchoNetRequestBean, EchoNetRespondBean> {
    @Override
    public String specialUrlPath(EchoNetRequestBean netRequestBean) {
        return "echo";
    }

    @Override
    public String httpMethod(EchoNetRequestBean netRequestBean) {
        return netRequestBean.httpMethod;
    }
}
