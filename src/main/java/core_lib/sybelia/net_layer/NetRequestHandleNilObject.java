/*
 * Null-object handle that always reports idle and ignores cancel, for use where no request is
 * running.
 */
package core_lib.sybelia.net_layer;

public class NetRequestHandleNilObject implements INetRequestHandle {
    @Override
    public boolean isIdle() {
        return true;
    }

    @Override
    public void cancel() {
        // do nothing
    }
}
