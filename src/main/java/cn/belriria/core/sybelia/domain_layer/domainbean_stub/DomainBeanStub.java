package cn.belriria.core.sybelia.domain_layer.domainbean_stub;

/**
 * Collection of stubs for NetResquestBean and NetRespondBean.
 */
public class DomainBeanStub {

    /**
     * Whether stub NetRespondBeans should be used.
     */
    protected boolean isUseStubDomainBean;


    /**
     * Get the attribute isUseStubDomainBean.
     *
     * @return isUseStubDomainBean.
     *
     */
    public boolean isUseStubDomainBean() {
        // This defaults to false. Only this class, its subclasses or the package can change it.
        return isUseStubDomainBean;
    }

    /**
     * Get NetRespondBean stub by NetRequestBean.
     *
     * @return NetRespondBean.
     */
    public <NetResquestBean, NetRespondBean> NetRespondBean getNetRespondBeanStubByNetRequestBean(NetResquestBean netRequestBean){
        // This base version returns null for every request.
        return null;
    }
}
