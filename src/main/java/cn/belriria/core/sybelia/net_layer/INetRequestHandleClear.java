/*
 * Adds a single clear operation to request handles.
 */
package cn.belriria.core.sybelia.net_layer;

public interface INetRequestHandleClear {

	void clear();
}
