/*
 * Passed to response listeners so they can check whether the request was cancelled.
 */
package cn.belriria.core.sybelia.net_layer;

public interface INetRequestIsCancelled {

	boolean isCancelled();
}
