/*
 * Handle for an OkHttp domain-bean request. It holds the call and a cached domain-layer listener.
 * cancel sets the flag, cancels the call, drops both references and then tells the cached listener
 * the request ended as CANCEL. The engine's posted result runnables call setFinished(true) and
 * clear, so a later cancel notifies nobody.
 */
package cn.belriria.core.sybelia.http_engine.ok_http;

import okhttp3.Call;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.net_layer.NetRequestHandle;

import cn.belriria.core.utils.DebugLog;

/**
 * 对 OkHttp 的又一层封装.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class NetRequestHandleOfOkHttpDomainBean implements NetRequestHandle {

    private final String TAG = getClass().getSimpleName();
    // Volatile so a write from one thread is seen by reads on another.
    private volatile boolean isCancelled = false;
    private volatile boolean isFinished = false;

    private Call call;

    private IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener;

    public NetRequestHandleOfOkHttpDomainBean(Call call) {
        this.call = call;
        isCancelled = false;
        isFinished = false;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    @Override
    public boolean isIdle() {
        return isFinished || isCancelled;
    }

    @Override
    public void cancel() {
        DebugLog.e(TAG, "\u4e1a\u52a1\u5c42\u4e3b\u52a8\u53d6\u6d88\u4e86\u672c\u6b21\u7f51\u7edc\u8bf7\u6c42.");
        // The flag is set before the listener is told, so isCancelled already reads true inside
        // its callbacks.
        isCancelled = true;
        if (call != null) {
            call.cancel();
        }

        // The listener is copied before clear() drops the reference, so it can still be notified.
        // Both onEnd overloads are called, with the second carrying the CANCEL result.
        IRespondBeanAsyncResponseListener<?> tmp = domainLayerAsyncListener;
        clear();

        if (tmp != null) {
            tmp.onEnd();
            tmp.onEnd(NetRequestResultEnum.CANCEL, null, null);
        }
    }

    @Override
    public void cacheDomainLayerAsyncListener(IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener) {
        this.domainLayerAsyncListener = domainLayerAsyncListener;
    }

    @Override
    public void clear() {
        domainLayerAsyncListener = null;
        // After this, cancel() can no longer stop the OkHttp call.
        call = null;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }
}
