/*
 * Tells the domain layer how to send a SendlogNetRequestBean: by POST, to the project's sendlog
 * path. IEngineHelper finds this class by replacing "NetRequestBean" with "DomainBeanHelper" in
 * the request class name, so the two names must stay paired.
 */
package cn.belriria.band.network_interface_model.Sendlog;

import cn.belriria.band.network_interface_model.UrlConstantForThisProject;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

/**
 * sendlog的领域Bean的辅助类.
 */
public class SendlogDomainBeanHelper extends IDomainBeanHelper<SendlogNetRequestBean, SendlogNetRespondBean> {

    @Override
    public String specialUrlPath(SendlogNetRequestBean netRequestBean) {
        return UrlConstantForThisProject.SpecialPath_sendlog;
    }

    @Override
    public String httpMethod(SendlogNetRequestBean netRequestBean) {
        return "POST";
    }
}
