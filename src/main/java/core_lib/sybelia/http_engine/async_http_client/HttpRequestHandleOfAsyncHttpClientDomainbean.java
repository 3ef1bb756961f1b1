/*
 * Serves both as the response handler that AsyncHttpClient calls back and as the cancellable
 * handle returned to callers. On success or failure it marks itself finished and drops its cached
 * references. It then forwards the body, or the status and error, to the net-layer listener once.
 * cancel() sets a flag and stops the underlying RequestHandle if one has been set. It then tells
 * the cached domain-layer listener the request ended with CANCEL, so setRequestHandle and
 * cacheDomainLayerAsyncListener must run before cancel() for those steps to take effect.
 */
package core_lib.sybelia.http_engine.async_http_client;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import core_lib.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import core_lib.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import core_lib.sybelia.net_layer.NetRequestHandle;
import core_lib.sybelia.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import core_lib.toolutils.DebugLog;

import org.apache.http.Header;

/**
 * AsyncHttpClient具体请求句柄。<br>
 */
public class HttpRequestHandleOfAsyncHttpClientDomainbean extends AsyncHttpResponseHandler
        implements NetRequestHandle {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Both flags are volatile because callbacks and cancel() may run on different threads from the
     * code that polls isIdle().
     */
    private volatile boolean isCancelled = false;
    private volatile boolean isFinished = false;
    // 执行请求的句柄。
    private RequestHandle requestHandle;
    /**
     * This is set to null after the first success or failure, so a repeated callback delivers
     * nothing.
     */
    private IDomainBeanRequestAsyncHttpResponseListener domainNetLayerAsyncListener;
    /**
     * 业务层给网络层传递的异步回调接口。<br>
     */
    private IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener;

    public HttpRequestHandleOfAsyncHttpClientDomainbean(
            IDomainBeanRequestAsyncHttpResponseListener domainNetLayerAsyncListener) {
        super();
        this.domainNetLayerAsyncListener = domainNetLayerAsyncListener;
    }

    /******************* 请求的生命周期控制 ***************************/
    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public void setRequestHandle(RequestHandle requestHandle) {
        this.requestHandle = requestHandle;
    }

    @Override
    public boolean isIdle() {
        // A new handle is not idle; it becomes idle after either a response or a cancel.
        return isFinished || isCancelled;
    }

    @Override
    public void cancel() {
        DebugLog.e(TAG, "业务层主动取消了本次网络请求.");
        // The flag is set first so that isCancelled() reports true even when no RequestHandle has
        // been attached yet.
        isCancelled = true;
        if (requestHandle != null) {
            // Passing true lets the library interrupt a request that is already running.
            requestHandle.cancel(true);
        }
        // The listener is copied before clear() nulls the field, so it can still be notified after
        // the handle drops its references.
        IRespondBeanAsyncResponseListener<?> tmp = domainLayerAsyncListener;
        clear();
        if (tmp != null) {
            tmp.onEnd();
            tmp.onEnd(NetRequestResultEnum.CANCEL, null, null);
        }
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    /*************************** 默认实现的各始回调的逻辑. ******************************************/
    /**
     * 请求成功。<br>
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        setFinished(true);
        // Clearing here drops the domain-layer listener, so a cancel() after completion sends it
        // no CANCEL notice.
        clear();
        if (domainNetLayerAsyncListener != null) {
            domainNetLayerAsyncListener.onSuccess(this, responseBody);
            domainNetLayerAsyncListener = null;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        setFinished(true);
        clear();
        if (domainNetLayerAsyncListener != null) {
            // Only the status code and error are forwarded; the headers and response body are
            // discarded.
            domainNetLayerAsyncListener.onFailure(this, statusCode, error);
            domainNetLayerAsyncListener = null;
        }
    }

    /**************** 为了解决各个异步回调传递的对象引用.***************/
    @Override
    public void cacheDomainLayerAsyncListener(IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener) {
        this.domainLayerAsyncListener = domainLayerAsyncListener;
    }

    @Override
    public void clear() {
        // This leaves domainNetLayerAsyncListener in place, so calling cancel() does not stop a
        // later onSuccess or onFailure from reaching it.
        this.domainLayerAsyncListener = null;
        requestHandle = null;
    }
}
