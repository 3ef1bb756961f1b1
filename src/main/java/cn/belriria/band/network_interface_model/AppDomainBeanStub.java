/*
 * Switches the stub layer off for this project's requests and answers every stub lookup with null,
 * so no mock response is produced here.
 */
package cn.belriria.band.network_interface_model;

import cn.belriria.core.sybelia.domain_layer.domainbean_stub.DomainBeanStub;

/**
 * 这个是本项目中的网络请求Bean的桩类,用于返回一些模拟数据.
 */
public class AppDomainBeanStub extends DomainBeanStub {

    public AppDomainBeanStub() {
        isUseStubDomainBean = false;
    }

    @Override
    public <NetResquestBean, NetRespondBean> NetRespondBean getNetRespondBeanStubByNetRequestBean(NetResquestBean netRequestBean) {
        return null;
    }
}
