/*
 * Describes the tip call: for any request it returns the path segment "newtip" and the HTTP method
 * POST.
 */
package core_lib.domainbean_model.NewTip;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class NewTipDomainBeanHelper extends IDomainBeanHelper<NewTipNetRequestBean, NewTipNetRespondBean> {
    @Override
    public String specialUrlPath(NewTipNetRequestBean netRequestBean) {
        return "newtip";
    }

    @Override
    public String httpMethod(NewTipNetRequestBean netRequestBean) {
        return "POST";
    }
}
