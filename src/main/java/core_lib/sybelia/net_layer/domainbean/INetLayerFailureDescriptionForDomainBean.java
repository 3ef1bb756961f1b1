/*
 * Turns a domain-bean request's status code and error into localized failure text.
 */
package core_lib.sybelia.net_layer.domainbean;

public interface INetLayerFailureDescriptionForDomainBean {
    String getLocalizedFailureDescriptionForDomainBean(int statusCode, Throwable error);
}
