/*
 * Full request handle that combines idle check, cancel, cancellation query, listener caching and
 * clear.
 */
package core_lib.sybelia.net_layer;

public interface NetRequestHandle extends INetRequestHandle, INetRequestIsCancelled,
        INetRequestHandleDomainLayerAsyncListenerCache,
        INetRequestHandleClear {
}
