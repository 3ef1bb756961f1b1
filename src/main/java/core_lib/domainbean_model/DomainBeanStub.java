/*
 * Static holder for a stub switch and a lookup that returns null for every request bean.
 */
package core_lib.domainbean_model;

/**
 * 测试用的 domainBean 桩。
 */
public final class DomainBeanStub {
	/**
	 * Public and mutable, so any code can toggle it.
	 */
	public static boolean isUseStubDomainBean = false;
	
	private DomainBeanStub(){};
	

	public static <NetResquestBean, NetRespondBean> NetRespondBean getNetRespondBeanStubByNetRequestBean(NetResquestBean netResquestBean) {
		return null;
	}
	
}
