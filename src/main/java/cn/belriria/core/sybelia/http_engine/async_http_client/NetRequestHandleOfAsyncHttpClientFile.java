/*
 * Lets upper layers cancel a file request made through AsyncHttpClient and ask whether it is still
 * active. setRequestHandle supplies the library handle that cancel stops, and setFinished marks
 * completion. isIdle turns true once either flag is set.
 */
package cn.belriria.core.sybelia.http_engine.async_http_client;

import com.loopj.android.http.RequestHandle;

import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.INetRequestIsCancelled;

import cn.belriria.core.utils.DebugLog;

/**
 * 实现了接口 INetRequestIsCancelled.
 */
public class NetRequestHandleOfAsyncHttpClientFile implements INetRequestHandle, INetRequestIsCancelled {

    private RequestHandle requestHandle;
    private final String TAG = getClass().getSimpleName();
    /**
     * Both flags are volatile so a write on one thread is seen by reads on another.
     */
    private volatile boolean isCancelled = false;
    private volatile boolean isFinished = false;

    public NetRequestHandleOfAsyncHttpClientFile() {
        isCancelled = false;
        isFinished = false;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public void setRequestHandle(RequestHandle requestHandle) {
        this.requestHandle = requestHandle;
    }

    /**
     * 是否 "结束交互".
     */
    @Override
    public boolean isIdle() {
        return isFinished || isCancelled;
    }

    /**
     * 实现 INetRequestIsCancelled 接口.
     */
    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    public void cancel() {
        DebugLog.e(TAG, "\u4e1a\u52a1\u5c42\u4e3b\u52a8\u53d6\u6d88\u4e86\u672c\u6b21\u7f51\u7edc\u8bf7\u6c42.");
        isCancelled = true;
        if (requestHandle != null) {
            // cancel(true) lets the library interrupt a request already running. Dropping the
            // reference makes a second cancel only set the flag again.
            requestHandle.cancel(true);
            requestHandle = null;
        }
    }
}
