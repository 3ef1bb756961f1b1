/*
 * Lets a handle store a domain-layer response listener of any bean type for later callbacks.
 */
package core_lib.sybelia.net_layer;

import core_lib.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;

public interface INetRequestHandleDomainLayerAsyncListenerCache {
    void cacheDomainLayerAsyncListener(IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener);
}
