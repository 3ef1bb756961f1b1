/*
 * An enum singleton that serves as the net layer's HTTP entry point, with all state kept in one
 * static HttpEngineOfAsyncHttpClient shared by every caller. Download, domain-bean, upload,
 * file-failure-text and cookie calls are passed through to that engine with their arguments
 * unchanged. The domain-bean failure description is answered here directly and never reaches the
 * engine.
 */
package core_lib.sybelia.http_engine;

import core_lib.sybelia.engine_helper.interfaces.IPostDataPackage;
import core_lib.sybelia.http_engine.async_http_client.HttpEngineOfAsyncHttpClient;
import core_lib.sybelia.net_layer.INetLayerInterface;
import core_lib.sybelia.net_layer.INetRequestHandle;
import core_lib.sybelia.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import core_lib.sybelia.net_layer.file.IFileRequestAsyncHttpResponseListener;

import java.io.File;
import java.util.Map;

/**
 * 网络请求Http请求执行引擎，(单例单持对象.)<br>
 * 底层网络引擎的实现主要靠AsyncHttpClient.
 */
public enum HttpEngineSingleton implements INetLayerInterface {
    /**
     * The only enum constant, so the JVM creates exactly one instance and callers reach it as
     * HttpEngineSingleton.getInstance.
     */
    getInstance;
    /**
     * This is static and created when the enum class initializes, so every request made through
     * the singleton goes to this one engine object.
     */
    private static final HttpEngineOfAsyncHttpClient httpEngineOfAsyncHttpClient = new HttpEngineOfAsyncHttpClient();
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public INetRequestHandle requestDownloadFile(String url,
                                                 boolean isNeedContinuingly, String requestMethod,
                                                 Map<String, String> params, File downLoadFile,
                                                 IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) {
        // The returned handle comes straight from the engine, so callers can cancel or query the
        // request through it.
        return httpEngineOfAsyncHttpClient.requestDownloadFile(url, isNeedContinuingly,
                requestMethod, params, downLoadFile, fileRequestAsyncHttpResponseListener);
    }

    @Override
    public INetRequestHandle requestDomainBean(String urlString, String httpMethod,
                                               final Map<String, String> httpHeaders, Map<String, String> httpParams,
                                               IPostDataPackage customPostDataPackageHandler,
                                               IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
        return httpEngineOfAsyncHttpClient.requestDomainBean(urlString, httpMethod, httpHeaders, httpParams,
                customPostDataPackageHandler, domainBeanRequestAsyncHttpResponseListener);
    }

    @Override
    public String getLocalizedFailureDescriptionForDomainBean(int statusCode,
                                                              Throwable error) {
        // This returns an empty string for any status code or error without consulting the engine,
        // unlike the file variant below.
        return "";
    }

    /**
     * 获取对应于网络请求获取的文件错误的官方提示语。
     */
    @Override
    public String getLocalizedFailureDescriptionForFile(int statusCode,
                                                        Throwable error) {
        // This is the only failure-text method that defers to the engine.
        return httpEngineOfAsyncHttpClient.getLocalizedFailureDescriptionForFile(
                statusCode, error);
    }

    @Override
    public INetRequestHandle requestUploadFile(String urlString,
                                               Map<String, String> params, String uploadFileKey,
                                               File uploadFile,
                                               IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener)
            throws Exception {
        // Any exception thrown by the engine's upload setup propagates to the caller unchanged, as
        // the throws clause allows.
        return httpEngineOfAsyncHttpClient.requestUploadFile(urlString, params,
                uploadFileKey, uploadFile, fileRequestAsyncHttpResponseListener);
    }

    @Override
    public void clearCookie() {
        // There is only one engine instance, so this affects every later request made through the
        // singleton.
        httpEngineOfAsyncHttpClient.clearCookie();
    }

}
