/*
 * Handle for an OkHttp download or upload. cancel sets the flag and cancels the call, which the
 * engine's download loop polls through call.isCanceled() to stop writing. isIdle is true once the
 * engine marks the handle finished or after a cancel.
 */
package cn.belriria.core.sybelia.http_engine.ok_http;

import okhttp3.Call;

import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.INetRequestIsCancelled;

import cn.belriria.core.utils.DebugLog;

/**
 * 对 OkHttp 的又一层封装.
 * 实现了接口 INetRequestIsCancelled.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class NetRequestHandleOfOkHttpFile implements INetRequestHandle, INetRequestIsCancelled {
    private final String TAG = getClass().getSimpleName();
    private volatile boolean isCancelled = false;
    // Both flags are volatile so a write from one thread is seen by reads on another.
    private volatile boolean isFinished = false;

    private Call call;

    public NetRequestHandleOfOkHttpFile(Call call) {
        this.call = call;
        isCancelled = false;
        isFinished = false;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }



    //**************** INetRequestHandle ****************
    @Override
    public boolean isIdle() {
        return isFinished || isCancelled;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    public void cancel() {
        DebugLog.e(TAG, "\u4e1a\u52a1\u5c42\u4e3b\u52a8\u53d6\u6d88\u4e86\u672c\u6b21\u7f51\u7edc\u8bf7\u6c42.");
        isCancelled = true;
        if (call != null) {
            call.cancel();
            // Dropping the call makes a repeated cancel only set the flag again.
            call = null;
        }
    }
}
