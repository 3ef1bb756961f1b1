/*
 * Sends the give-prop request to the fixed path giveprop as HTTP POST, unlike the GET lookups
 * beside it.
 */
package core_lib.domainbean_model.GiveProp;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class GivePropDomainBeanHelper extends IDomainBeanHelper<GivePropNetRequestBean, GivePropNetRespondBean> {
    @Override
    public String specialUrlPath(GivePropNetRequestBean netRequestBean) {
        return "giveprop";
    }

    @Override
    public String httpMethod(GivePropNetRequestBean netRequestBean) {
        return "POST";
    }
}
