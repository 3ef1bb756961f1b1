/*
 * Lets a handle store a domain-layer listener; BaseNetRequestHandle keeps the latest one and
 * notifies it on cancel.
 */
package cn.belriria.core.sybelia.net_layer;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;

public interface INetRequestHandleDomainLayerAsyncListenerCache {


	void cacheDomainLayerAsyncListener(IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener);
}
