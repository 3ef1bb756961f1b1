/*
 * Cancellable handle for one domain-bean request on AsyncHttpClient. It holds the library
 * RequestHandle and an optional domain-layer listener, and keeps finished and cancelled flags
 * volatile so a write on one thread is seen on another. The engine sets the request handle and
 * finished flag, and clear() drops both references once the request ends.
 */
package cn.belriria.core.sybelia.http_engine.async_http_client;

import com.loopj.android.http.RequestHandle;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.net_layer.NetRequestHandle;

import cn.belriria.core.utils.DebugLog;

public class NetRequestHandleOfAsyncHttpClientDomainbean implements
		NetRequestHandle {

	private final String TAG = getClass().getSimpleName();

	private RequestHandle requestHandle;
	private volatile boolean isCancelled = false;
	private volatile boolean isFinished = false;
	private IRespondBeanAsyncResponseListener<?> domainLayerAsyncListener;

	public NetRequestHandleOfAsyncHttpClientDomainbean() {
		isCancelled = false;
		isFinished = false;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}

	public void setRequestHandle(RequestHandle requestHandle) {
		this.requestHandle = requestHandle;
	}

	@Override
	public boolean isIdle() {
		// A new handle is busy until a callback or cancel() sets one of the flags.
		return isFinished || isCancelled;
	}

	@Override
	public boolean isCancelled() {
		return isCancelled;
	}

	@Override
	public void cancel() {
		DebugLog.e(TAG, "业务层主动取消了本次网络请求.");
		isCancelled = true;
		if (requestHandle != null) {
			// Passing true lets the library interrupt the request if it is already running.
			requestHandle.cancel(true);
		}

		// Copied before clear() nulls the field so it can still get onEnd() and then onEnd(CANCEL,
		// null, null). A second cancel() finds it null and sends nothing more.
		IRespondBeanAsyncResponseListener<?> tmp = domainLayerAsyncListener;
		clear();
		if (tmp != null) {
			// 先通知 Domain 层回调结束, 再以 CANCEL 结果回调
			tmp.onEnd();
			tmp.onEnd(NetRequestResultEnum.CANCEL, null, null);
		}

	}

	@Override
	public void cacheDomainLayerAsyncListener(
			IRespondBeanAsyncResponseListener<?> l) {
		domainLayerAsyncListener = l;
	}

	@Override
	public void clear() {
		domainLayerAsyncListener = null;
		requestHandle = null;
	}

}
