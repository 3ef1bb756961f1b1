/*
 * Abstract request handle that remembers one domain-layer listener and, on cancel, tells it the
 * request ended as cancelled. A listener must be cached before cancel for cancel to have any
 * effect; isIdle and isCancelled are left to subclasses.
 */
package cn.belriria.core.sybelia.net_layer;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;

public abstract class BaseNetRequestHandle implements
		INetRequestHandle,
		INetRequestIsCancelled,
		INetRequestHandleDomainLayerAsyncListenerCache {

	private IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener;

	@Override
	public void cancel() {
		// With no cached listener, cancel does nothing.
		if (respondBeanAsyncResponseListener != null) {
			// 这里有可能是一个强制的网络任务取消
			respondBeanAsyncResponseListener.onEnd();
			// The no-argument onEnd runs first, then this call reports CANCEL with both remaining
			// arguments null.
			respondBeanAsyncResponseListener.onEnd(NetRequestResultEnum.CANCEL, null, null);
		}
	}

	@Override
	public void cacheDomainLayerAsyncListener(IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener) {
		this.respondBeanAsyncResponseListener = respondBeanAsyncResponseListener;
	}
}
