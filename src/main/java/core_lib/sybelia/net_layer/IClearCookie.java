/*
 * Contract for a network layer that can discard its stored cookies.
 */
package core_lib.sybelia.net_layer;

public interface IClearCookie {
    void clearCookie();
}
