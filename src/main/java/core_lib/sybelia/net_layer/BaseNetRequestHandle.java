/*
 * Abstract base for request handles that keeps one domain-layer listener and, in cancel, only
 * notifies that listener of a CANCEL result. Subclasses still supply isIdle and isCancelled, and a
 * listener must be cached before cancel for any notice to be sent.
 */
package core_lib.sybelia.net_layer;

import core_lib.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import core_lib.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;

public abstract class BaseNetRequestHandle implements INetRequestHandle,
        INetRequestIsCancelled, INetRequestHandleDomainLayerAsyncListenerCache {
    private IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener;

    @Override
    public void cancel() {
        // With no cached listener, cancel does nothing here.
        if (this.respondBeanAsyncResponseListener != null) {
            // 先回调onEnd(), 再以CANCEL结果回调onEnd(resultKind, ...), 后两个参数为null
            respondBeanAsyncResponseListener.onEnd();
            respondBeanAsyncResponseListener.onEnd(NetRequestResultEnum.CANCEL, null, null);
        }
    }

    @Override
    public void cacheDomainLayerAsyncListener(final IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener) {
        this.respondBeanAsyncResponseListener = respondBeanAsyncResponseListener;
    }
}
