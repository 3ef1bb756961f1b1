/*
 * Lets callbacks ask whether the request they belong to was cancelled.
 */
package core_lib.sybelia.net_layer;

public interface INetRequestIsCancelled {
    boolean isCancelled();
}
