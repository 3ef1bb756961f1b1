/*
 * Turns a domain request's error code and cause into a localized message.
 */
package cn.belriria.core.sybelia.net_layer.domainbean;

public interface INetLayerFailureDescriptionForDomainBean {

	/**
	 * 服务器超时或者错误
	 */
	String getLocalizedFailureDescriptionForDomainBean(int errorCode, Throwable domainError);
}
