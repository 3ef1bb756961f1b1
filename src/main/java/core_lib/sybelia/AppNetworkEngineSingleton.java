/*
 * Holds the app's one SimpleNetworkEngine and forwards every domain-bean and file-download request
 * to it. init builds the engine from the context, the main URL, an AppEngineHelper wrapping the
 * response cache and a new DomainBeanStub. It also stores the URL for callers that build full
 * addresses. Any request method called before init reaches a null engine.
 */
package core_lib.sybelia;

import android.content.Context;

import java.io.File;
import java.util.Map;

import cn.belriria.core.sybelia.domain_layer.domainbean_stub.DomainBeanStub;
import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListener;
import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;

import core_lib.engine_helper.AppEngineHelper;

/**
 * 本 App 的网络引擎. 所有调用都转给 init 时创建的 SimpleNetworkEngine, 所以要先 init.
 */
public enum AppNetworkEngineSingleton {
    getInstance;

    private SimpleNetworkEngine networkEngine;
    private String mainUrl;

    /**
     * @param mainUrl             接口的主地址
     * @param cacheNetRespondBean App 的网络缓存
     */
    public void init(Context context, String mainUrl, ICacheNetRespondBean cacheNetRespondBean) {
        // Calling init again replaces both fields, while callers that already took
        // getNetworkEngine keep a reference to the earlier engine.
        this.mainUrl = mainUrl;
        networkEngine = new SimpleNetworkEngine(context, new AppEngineHelper(cacheNetRespondBean), mainUrl, new DomainBeanStub());
    }

    /** 接口的主地址 (文件上传时拼接完整地址) */
    public String getMainUrl() {
        return mainUrl;
    }

    public SimpleNetworkEngine getNetworkEngine() {
        return networkEngine;
    }

    /**
     * Generic over request and response bean types so any pair passes through unchanged; the
     * returned handle is the engine's own, which callers use to cancel or poll the request.
     */
    public <NetRequestBean, NetRespondBean> INetRequestHandle requestDomainBean(NetRequestBean netRequestBean, IRespondBeanAsyncResponseListener<NetRespondBean> domainBeanAsyncHttpResponseListener) {
        return networkEngine.requestDomainBean(netRequestBean, domainBeanAsyncHttpResponseListener);
    }

    /**
     * The requestFileDownlaod overloads keep the engine's method names as they stand and pass the
     * params map, target path and isNeedContinuingly flag along unchanged.
     */
    public INetRequestHandle requestFileDownlaod(String url, Map<String, String> params, String filePathString, boolean isNeedContinuingly, IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        return networkEngine.requestFileDownlaod(url, params, filePathString, isNeedContinuingly, fileAsyncHttpResponseListener);
    }

    public INetRequestHandle requestFileDownlaod(String url, File downloadFileSavePathFile, IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        return networkEngine.requestFileDownlaod(url, downloadFileSavePathFile, fileAsyncHttpResponseListener);
    }

    public INetRequestHandle requestFileDownlaod(String url, String downloadFileSavePathString, IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        return networkEngine.requestFileDownlaod(url, downloadFileSavePathString, fileAsyncHttpResponseListener);
    }

    /**
     * Alias of the String-path requestFileDownlaod overload; both names reach the same engine call
     * with the same arguments.
     */
    public INetRequestHandle requestFileDownload(String url, String downloadFileSavePathString, IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        return requestFileDownlaod(url, downloadFileSavePathString, fileAsyncHttpResponseListener);
    }
}
