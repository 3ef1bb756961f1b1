/*
 * Facade over two network-layer engines built from the same Android Context, one on
 * AsyncHttpClient and one on OkHttp. Every request, cookie-clear and cookie-read call here is
 * forwarded unchanged to the OkHttp engine. The caller gets back the handle that engine returns
 * and learns the outcome through the listener it passed in. Swapping the target field inside a
 * method is all it takes to route that call through the other engine, since both share
 * INetLayerInterface.
 */
package cn.belriria.core.sybelia.http_engine;

import android.content.Context;

import java.io.File;
import java.util.Map;

import cn.belriria.core.sybelia.engine_helper.interfaces.IPostDataPackage;
import cn.belriria.core.sybelia.http_engine.async_http_client.HttpEngineOfAsyncHttpClient;
import cn.belriria.core.sybelia.http_engine.ok_http.HttpEngineOfOkHttp;
import cn.belriria.core.sybelia.net_layer.INetLayerInterface;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import cn.belriria.core.sybelia.net_layer.file.IFileRequestAsyncHttpResponseListener;

public class HttpEngine implements INetLayerInterface {

	private final String TAG = getClass().getSimpleName();

	private final INetLayerInterface httpEngineOfAsyncHttpClient;
	private final INetLayerInterface httpEngineOfOkHttp;

	/**
	 * Both engines are built eagerly. Building the AsyncHttpClient one also installs its
	 * persistent cookie store and registers process-wide retry rules on the AsyncHttpClient class.
	 */
	public HttpEngine(Context context) {
		httpEngineOfAsyncHttpClient = new HttpEngineOfAsyncHttpClient(context);
		httpEngineOfOkHttp = new HttpEngineOfOkHttp(context);
	}

	@Override
	public INetRequestHandle requestDownloadFile(String url,
												 boolean isNeedContinuingly, String requestMethod,
												 Map<String, String> params, File downLoadFile,
												 IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) {

		// The resume flag, method, params and target file are passed through untouched, so any
		// resume behaviour is decided by the OkHttp engine.
		return httpEngineOfOkHttp.requestDownloadFile(url, isNeedContinuingly,
				requestMethod, params, downLoadFile,
				fileRequestAsyncHttpResponseListener);
	}

	@Override
	public INetRequestHandle requestDomainBean(String urlString,
											   String httpMethod, Map<String, String> httpHeaders,
											   Map<String, String> httpParams,
											   IPostDataPackage customPostDataPackageHandler,
											   IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {

		return  httpEngineOfOkHttp.requestDomainBean(urlString,
				httpMethod, httpHeaders, httpParams,
				customPostDataPackageHandler,
				domainBeanRequestAsyncHttpResponseListener);
	}

	@Override
	public INetRequestHandle requestUploadFile(String urlString,
											   Map<String, String> params, String uploadFileKey,
											   File uploadFile,
											   IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener)
			throws Exception {

		// Any exception the delegate throws, such as a failure while preparing the file, reaches
		// the caller as declared.
		return httpEngineOfOkHttp.requestUploadFile(urlString, params, uploadFileKey,
				uploadFile, fileRequestAsyncHttpResponseListener);
	}

	@Override
	public void clearCookie() {
		// Only the OkHttp engine's cookies are cleared here; the AsyncHttpClient engine is not
		// touched.
		httpEngineOfOkHttp.clearCookie();
	}

	@Override
	public String getCookie() {
		return httpEngineOfOkHttp.getCookie();
	}

}
