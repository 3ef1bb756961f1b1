/*
 * Single-method contract that exposes a clear operation on request handles.
 */
package core_lib.sybelia.net_layer;

public interface INetRequestHandleClear {
        void clear();
    }
