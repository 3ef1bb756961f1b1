/*
 * Minimal handle for a request that can be checked for idleness or cancelled.
 */
package core_lib.sybelia.net_layer;

public interface INetRequestHandle {
    boolean isIdle();
    void cancel();
}
