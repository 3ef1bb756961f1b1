/*
 * Handle returned for a request, letting callers cancel it or check idleness.
 */
package cn.belriria.core.sybelia.net_layer;

public interface INetRequestHandle {

	void cancel();

	boolean isIdle();
}
