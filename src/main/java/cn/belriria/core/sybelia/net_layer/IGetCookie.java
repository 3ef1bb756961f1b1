/*
 * Contract for reading a network layer's cookies as one string.
 */
package cn.belriria.core.sybelia.net_layer;

public interface IGetCookie {

	String getCookie();
}
