/*
 * Network-layer implementation on AsyncHttpClient, with one client per instance whose cookies are
 * persisted through a PersistentCookieStore on the given Context. Each request method first builds
 * RequestParams. It then wraps the caller's listener in a response handler (a
 * RandomAccessFile-based one for downloads) and starts the call. It returns a handle that the
 * callbacks mark finished when the request ends. Domain-bean requests leave parameter packing to a
 * caller-supplied IPostDataPackage. Uploads always POST, and downloads POST only on request.
 */
package cn.belriria.core.sybelia.http_engine.async_http_client;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.cookie.Cookie;

import cn.belriria.core.sybelia.engine_helper.interfaces.IPostDataPackage;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.net_layer.INetLayerInterface;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.UploadFileMIMETypeTools;
import cn.belriria.core.sybelia.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import cn.belriria.core.sybelia.net_layer.file.IFileRequestAsyncHttpResponseListener;

import cn.belriria.core.utils.DebugLog;

public class HttpEngineOfAsyncHttpClient implements INetLayerInterface {

	private final String TAG = getClass().getSimpleName();

	/**
	 * Headers added to this client, such as Range for downloads, apply to every request it sends
	 * afterwards.
	 */
	private final AsyncHttpClient asyncHttpClient;
	/**
	 * Kept so clearCookie and getCookieText can open a PersistentCookieStore over the same saved
	 * cookies.
	 */
	private final Context context;

	public HttpEngineOfAsyncHttpClient(Context context) {
		this.context = context;
		asyncHttpClient = new AsyncHttpClient();

		// 持久化 Cookie
		PersistentCookieStore persistentCookieStore = new PersistentCookieStore(
				context);
		// Cookies are written to the app's persistent storage, so they outlive this object and the
		// process.
		asyncHttpClient.setCookieStore(persistentCookieStore);

		// RetryHandler
		AsyncHttpClient.allowRetryExceptionClass(IOException.class);
		// These calls change static retry lists shared by every AsyncHttpClient in the process,
		// not only this one.
		AsyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
		AsyncHttpClient.allowRetryExceptionClass(ConnectTimeoutException.class);

		AsyncHttpClient.blockRetryExceptionClass(UnknownHostException.class);
		AsyncHttpClient.blockRetryExceptionClass(ConnectionPoolTimeoutException.class);
	}

	/**
	 * Returns at once with an unfinished handle; success or failure arrives later through the
	 * handler. The listener may be null. However, customPostDataPackageHandler must not be null,
	 * and its result must be a RequestParams, or the cast throws ClassCastException.
	 */
	@Override
	public INetRequestHandle requestDomainBean(String urlString,
			final String httpMethod,
            Map<String, String> httpHeaders, Map<String, String> httpParams,
            final IPostDataPackage customPostDataPackageHandler,
            final IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {

		// 构造网络接口 AsyncHttpResponseHandler
		final NetRequestHandleOfAsyncHttpClientDomainbean netRequestHandle = new NetRequestHandleOfAsyncHttpClientDomainbean();
		AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Marking finished and clearing before notifying means the listener sees an idle
				// handle with no request handle or domain listener. A cancel() made from inside
				// the callback therefore aborts nothing and sends no CANCEL callback.
				netRequestHandle.setFinished(true);
				netRequestHandle.clear();
				if (domainBeanRequestAsyncHttpResponseListener != null) {
					domainBeanRequestAsyncHttpResponseListener.onSuccess(
							netRequestHandle, responseBody);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				netRequestHandle.setFinished(true);
				netRequestHandle.clear();
				if (domainBeanRequestAsyncHttpResponseListener != null) {
					// A null error, or one with an empty message, gets the fixed fallback text;
					// the HTTP status is passed on as the error code.
					String failureMsg = (error == null || TextUtils.isEmpty(error.getLocalizedMessage())) ? "未知错误." : error.getLocalizedMessage();
					domainBeanRequestAsyncHttpResponseListener.onFailure(
							netRequestHandle,
							new ErrorBean(statusCode, failureMsg));
				}
			}
		};

		// 构造网络接口参数的封装器 : RequestParams
		RequestParams requestParams = (RequestParams) customPostDataPackageHandler
				.packageNetRequestParams(httpMethod, httpParams);

		// 网络请求 : AsyncHttpClient
		RequestHandle requestHandle;
		// Names match case-sensitively. For example, "get" or "DELETE" reaches default and throws
		// after the params were packed but before any request is sent.
		switch (httpMethod) {
		case "GET":
			requestHandle = asyncHttpClient.get(urlString, requestParams,
					responseHandler);
			break;
		case "POST":
			requestHandle = asyncHttpClient.post(urlString, requestParams,
					responseHandler);
			break;
		case "PUT":
			requestHandle = asyncHttpClient.put(urlString, requestParams,
					responseHandler);
			break;
		default:
			throw new RuntimeException("上层传递了, 网络层不能识别的 HttpMethod.");
		}

		// 网络请求处理 Handle
		netRequestHandle.setRequestHandle(requestHandle);
		netRequestHandle.setFinished(false);
		return netRequestHandle;
	}

	/**
	 * Downloads into downLoadFile. POST is used only when requestMethod equals "POST" ignoring
	 * case; any other value, including null, sends a GET. The listener is used without a null
	 * check in every callback, so callers must supply one.
	 */
	@Override
	public INetRequestHandle requestDownloadFile(String url,
			boolean isNeedContinuingly, String requestMethod,
			Map<String, String> params, final File downLoadFile,
			final IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) {

		// 构造网络接口参数的封装器 : RequestParams
		RequestParams requestParams = new RequestParams(params);

		// 断点续传
		long startPos = 0;// 开始位置
		// Range lives on the shared client, so it is removed first to stop a plain download from
		// inheriting an earlier resume range. After a resumed download it stays set until the next
		// download call removes it.
		asyncHttpClient.removeHeader("Range");
		if (isNeedContinuingly) {
			if (downLoadFile.exists()) {// 文件存在
				// Example: an existing partial file of 1048576 bytes sends "Range: bytes=1048576-"
				// and hands 1048576 to the handler as its start position.
				asyncHttpClient.addHeader("Range", "bytes="
						+ downLoadFile.length() + "-");
				startPos = downLoadFile.length();
			} else {
				// A missing file means starting from zero with no Range header; without the resume
				// flag startPos also stays 0.
				startPos = 0;
			}
		}

		// 构造自定义的网络接口 RandomAccessFileAsyncHttpResponseHandler
		final NetRequestHandleOfAsyncHttpClientFile netRequestHandle = new NetRequestHandleOfAsyncHttpClientFile();
		RandomAccessFileAsyncHttpResponseHandler fileAsyncHttpResponseHandler = new RandomAccessFileAsyncHttpResponseHandler(
				downLoadFile, startPos) {

			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				DebugLog.e(TAG, "网络层 : AsyncHttpClient : requestDownloadFile : onSuccess : statusCode="
								+ statusCode
								+ ", file="
								+ file.toString());
				// Unlike domain requests, this handle is not cleared. Success reports null because
				// the result is the file on disk.
				netRequestHandle.setFinished(true);
				fileRequestAsyncHttpResponseListener.onSuccess(null);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable error, File file) {
				DebugLog.e(TAG, "网络层 : AsyncHttpClient : requestDownloadFile : onFailure : statusCode="
								+ statusCode + ", file=" + file.toString());
				netRequestHandle.setFinished(true);
				// Same fallback text as the domain path when the error has no message.
				String failureMsg = (error == null || TextUtils.isEmpty(error.getLocalizedMessage())) ? "未知错误." : error.getLocalizedMessage();
				fileRequestAsyncHttpResponseListener
						.onFailure(new ErrorBean(statusCode, failureMsg));
			}

			@Override
			public void onProgress(long progress, long totalSize) {
				DebugLog.e(TAG, "网络层 : AsyncHttpClient : requestDownloadFile : onProgress : bytesWritten="
								+ progress + ", totalSize=" + totalSize);
				fileRequestAsyncHttpResponseListener.onProgress(progress,
						totalSize);
			}
		};

		// 网络请求 : AsyncHttpClient
		RequestHandle requestHandle;
		if ("POST".equalsIgnoreCase(requestMethod)) {
			requestHandle = asyncHttpClient.post(url, requestParams,
					fileAsyncHttpResponseHandler);
		} else {
			requestHandle = asyncHttpClient.get(url, requestParams,
					fileAsyncHttpResponseHandler);
		}

		// 网络请求处理 Handle
		netRequestHandle.setRequestHandle(requestHandle);
		netRequestHandle.setFinished(false);
		return netRequestHandle;
	}

	/**
	 * Sends one POST with params plus the file under uploadFileKey, using the MIME type from
	 * UploadFileMIMETypeTools. If put fails, for instance with FileNotFoundException for a missing
	 * file, the exception reaches the caller before any request starts.
	 */
	@Override
	public INetRequestHandle requestUploadFile(String urlString,
			Map<String, String> params, String uploadFileKey, File uploadFile,
			final IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener)
			throws Exception {

		// 构造网络接口参数的封装器 : RequestParams
		RequestParams requestParams = new RequestParams(params);
		requestParams.put(uploadFileKey, uploadFile, UploadFileMIMETypeTools.getMIMEType(uploadFile));

		// 构造网络接口 AsyncHttpResponseHandler
		final NetRequestHandleOfAsyncHttpClientFile netRequestHandle = new NetRequestHandleOfAsyncHttpClientFile();
		AsyncHttpResponseHandler fileAsyncHttpResponseHandler = new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
				netRequestHandle.setFinished(true);
				String responseString = "服务器没有返回响应数据";
				// A null body is logged with placeholder text and then reported as a failure with
				// the Server_NoResponseData code. Any non-null body, even an empty array, counts
				// as success.
				if (null != responseBody) {
					responseString = new String(responseBody);
				}
				DebugLog.e(
						TAG,
						"网络层 : AsyncHttpClient : requestUploadFile : onSuccess : "
								+ "statusCode=" + statusCode + ", responseBody="
								+ responseString);
				if (responseBody != null) {
					fileRequestAsyncHttpResponseListener.onSuccess(responseBody);
				} else {
					fileRequestAsyncHttpResponseListener
							.onFailure(new ErrorBean(
									ErrorCodeEnum.Server_NoResponseData
											.getCode(),
									ErrorCodeEnum.Server_NoResponseData
											.getMessage()));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				netRequestHandle.setFinished(true);
				String responseString = "空";
				// Null and empty bodies both log the placeholder. The body is only logged and
				// never passed to the listener.
				if (null != responseBody && responseBody.length > 0) {
					responseString = new String(responseBody);
				}
				DebugLog.e(TAG,
								"网络层 : AsyncHttpClient : requestUploadFile : onFailure : statusCode="
										+ statusCode + ", responseBody="
										+ responseString + ", error="
										+ (error == null ? "空" : error.toString()));
				String failureMsg = (error == null || TextUtils.isEmpty(error.getLocalizedMessage())) ? "未知错误." : error.getLocalizedMessage();
				fileRequestAsyncHttpResponseListener
						.onFailure(new ErrorBean(statusCode, failureMsg));
			}

			@Override
			public void onProgress(long progress, long totalSize) {
				DebugLog.e(TAG, "网络层 : AsyncHttpClient : requestUploadFile : onProgress : bytesWritten="
								+ progress
								+ ", totalSize="
								+ totalSize);
				fileRequestAsyncHttpResponseListener.onProgress(progress,
						totalSize);
			}

		};

		// 网络请求 : AsyncHttpClient
		RequestHandle requestHandle = asyncHttpClient.post(urlString,
				requestParams, fileAsyncHttpResponseHandler);

		// 网络请求处理 Handle
		netRequestHandle.setRequestHandle(requestHandle);
		netRequestHandle.setFinished(false);
		return netRequestHandle;
	}

	/**
	 * Opens a new store over the saved cookies, empties it (removing the saved copy too), and
	 * installs it in place of the constructor's store.
	 */
	@Override
	public void clearCookie() {
		// 持久化 Cookie
		PersistentCookieStore persistentCookieStore = new PersistentCookieStore(
				context);
		persistentCookieStore.clear();
		asyncHttpClient.setCookieStore(persistentCookieStore);
	}

	@Override
	public String getCookie() {
		return getCookieText();
	}

	/**
	 * Reads the saved cookies through a fresh store and joins those whose name and value are both
	 * non-empty. Example: cookies a=1 and b=2 give "a=1;b=2;", and no cookies give an empty
	 * string.
	 */
	private String getCookieText() {
		PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
		List<Cookie> cookies = myCookieStore.getCookies();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < cookies.size(); i++) {
			Cookie cookie = cookies.get(i);
			String cookieName = cookie.getName();
			String cookieValue = cookie.getValue();
			if (!TextUtils.isEmpty(cookieName)
					&& !TextUtils.isEmpty(cookieValue)) {
				sb.append(cookieName + "=");
				sb.append(cookieValue + ";");
			}
		}

		return sb.toString();
	}

}
