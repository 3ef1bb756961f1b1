/*
 * Bundles cancel, idle and cancelled checks, listener caching and clear into one handle type.
 */
package cn.belriria.core.sybelia.net_layer;

public interface NetRequestHandle
		extends INetRequestHandle, INetRequestIsCancelled,
		INetRequestHandleDomainLayerAsyncListenerCache,
		INetRequestHandleClear {

}
