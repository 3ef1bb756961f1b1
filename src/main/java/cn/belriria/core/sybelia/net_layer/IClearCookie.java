/*
 * Contract for discarding the cookies kept by a network layer.
 */
package cn.belriria.core.sybelia.net_layer;

public interface IClearCookie {

	void clearCookie();
}
