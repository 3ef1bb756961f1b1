/*
 * ANetRequestHandleBase implements this, so that its cancel can later notify the stored listener.
 */
package core_lib.sybelia.net_layer;

import core_lib.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;

/**
 * 缓存从 业务Layer 传过来的 IRespondBeanAsyncResponseListener
 */
public interface DomainLayerRespondBeanAsyncResponseListenerCache {

    void setDomainLayerRespondBeanAsyncResponseListener(IRespondBeanAsyncResponseListener<?> respondBeanAsyncResponseListener);
}
