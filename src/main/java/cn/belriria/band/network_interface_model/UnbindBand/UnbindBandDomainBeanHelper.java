/*
 * Overrides the base helper to give the unbind request the URL path "unbind" and the HTTP method
 * POST, whatever the request bean holds.
 */
package cn.belriria.band.network_interface_model.UnbindBand;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class UnbindBandDomainBeanHelper extends IDomainBeanHelper<UnbindBandNetRequestBean, UnbindBandNetRespondBean> {

    @Override
    public String specialUrlPath(UnbindBandNetRequestBean unbindBandNetRequestBean) {
        return "unbind";
    }

    @Override
    public String httpMethod(UnbindBandNetRequestBean unbindBandNetRequestBean) {
        return "POST";
    }
}
