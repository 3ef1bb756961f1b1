/*
 * Tells the request pipeline how to send a bind request: the path segment comes from the project
 * URL constants, and the method is always POST whatever the bean holds.
 */
package cn.belriria.band.network_interface_model.BindBand;

import cn.belriria.band.network_interface_model.UrlConstantForThisProject;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

/**
 * 绑定手环的领域Bean的辅助类.
 */
public class BindBandDomainBeanHelper extends IDomainBeanHelper<BindBandNetRequestBean, BindBandNetRespondBean> {

    @Override
    public String specialUrlPath(BindBandNetRequestBean netRequestBean) {
        return UrlConstantForThisProject.SpecialPath_bind;
    }

    @Override
    public String httpMethod(BindBandNetRequestBean netRequestBean) {
        return "POST";
    }
}
