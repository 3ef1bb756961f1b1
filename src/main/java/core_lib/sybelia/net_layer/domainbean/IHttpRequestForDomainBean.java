/*
 * Contract for sending a domain-bean HTTP request built from a URL path, cache flag, headers,
 * params and post data; results go to the listener, and the returned handle can cancel the
 * request.
 */
package core_lib.sybelia.net_layer.domainbean;

import core_lib.sybelia.engine_helper.interfaces.IPostDataPackage;
import core_lib.sybelia.net_layer.INetRequestHandle;

import java.util.Map;

public interface IHttpRequestForDomainBean {
    INetRequestHandle requestDomainBean(final String urlPath, final String cacheFlag, final Map<String, String> headers, final Map<String, String> params, IPostDataPackage postData, final IDomainBeanRequestAsyncHttpResponseListener respondHandler);
}
