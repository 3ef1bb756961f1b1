/*
 * Base for network request handles that keeps the response listener handed down from the domain
 * layer, so that a later cancel can tell that listener the request ended with a CANCEL result.
 */
package core_lib.sybelia.net_layer;

import core_lib.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import core_lib.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;

public abstract class ANetRequestHandleBase implements INetRequestHandle, INetRequestIsCancelled, DomainLayerRespondBeanAsyncResponseListenerCache {

    private IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener;

    @Override
    public void cancel() {
        // A cancel before any listener is set, or after null was set, does nothing.
        if (null != respondBeanAsyncResponseListener) {
            respondBeanAsyncResponseListener.onEnd();
            // This runs after the no-argument onEnd and passes null for both remaining values.
            respondBeanAsyncResponseListener.onEnd(NetRequestResultEnum.CANCEL, null, null);
        }
    }

    @Override
    public void setDomainLayerRespondBeanAsyncResponseListener(IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener) {
        // Each call replaces the listener kept from any earlier call.
        this.respondBeanAsyncResponseListener = respondBeanAsyncResponseListener;
    }

}
