/*
 * Process-wide front for one SimpleNetworkEngine. init builds the engine from the given context,
 * the engine helper singleton, the project's main URL and an AppDomainBeanStub. Every request and
 * cookie method then forwards to that engine unchanged. Because networkEngine stays null until
 * init runs, init must be called before any other method here, or the forwarding call throws
 * NullPointerException. The single enum constant makes this the only instance, so all callers
 * share the same engine and cookies.
 */
package cn.belriria.band.sybelia;

import android.content.Context;

import cn.belriria.band.engine_helper.BandEngineHelperSingleton;
import cn.belriria.band.network_interface_model.AppDomainBeanStub;
import cn.belriria.band.network_interface_model.UrlConstantForThisProject;

import java.io.File;
import java.util.Map;

import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListener;
import cn.belriria.core.sybelia.net_layer.IClearCookie;
import cn.belriria.core.sybelia.net_layer.IGetCookie;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;

public enum BandNetworkEngineSingleton implements IClearCookie, IGetCookie {
    getInstance;

    private SimpleNetworkEngine networkEngine;

    private Context context;

    /**
     * Calling init again builds a fresh engine and replaces the stored one; the stored context is
     * replaced too.
     */
    public void init(Context context) {
        this.context = context;
        networkEngine = new SimpleNetworkEngine(context, BandEngineHelperSingleton.getInstance(), UrlConstantForThisProject.getMainUrl(), new AppDomainBeanStub());
    }

    /**
     * Request and respond bean types are left generic; the engine pairs the request bean with its
     * respond type, and the listener receives the parsed respond bean or an ErrorBean.
     */
    public <NetRequestBean, NetRespondBean>  INetRequestHandle requestDomainBean(NetRequestBean netRequestBean, IRespondBeanAsyncResponseListener<NetRespondBean> domainBeanAsyncHttpResponseListener) {
        return networkEngine.requestDomainBean(netRequestBean, domainBeanAsyncHttpResponseListener);
    }

    /**
     * Full download form; the other two overloads delegate to the engine with null params and
     * resuming turned off.
     */
    public INetRequestHandle requestFileDownlaod(String url, Map<String, String> params, String filePathString, boolean isNeedContinuingly, IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        return networkEngine.requestFileDownlaod(url, params, filePathString, isNeedContinuingly, fileAsyncHttpResponseListener);
    }

    /**
     * Uses the File's path, so the save location is given as a path string just like the String
     * overload.
     */
    public INetRequestHandle requestFileDownlaod(String url, File downloadFileSavePathFile,  IFileAsyncHttpResponseListener fileAsyncHttpResponseHandler) {
        return networkEngine.requestFileDownlaod(url, null, downloadFileSavePathFile.getPath(), false, fileAsyncHttpResponseHandler);
    }

    public INetRequestHandle requestFileDownlaod(String url, String downloadFileSavePathString,  IFileAsyncHttpResponseListener fileAsyncHttpResponseHandler) {
        return networkEngine.requestFileDownlaod(url, null, downloadFileSavePathString, false, fileAsyncHttpResponseHandler);
    }

    /**
     * uploadFileKey is passed as given alongside the file path and extra params.
     */
    public INetRequestHandle requestFileUpload(String urlString, Map<String, String> params, String uploadFileKey, String uploadFilePath, IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        return networkEngine.requestFileUpload(urlString, params, uploadFileKey, uploadFilePath, fileAsyncHttpResponseListener);
    }

    /**
     * Clears the engine's cookies, which affects every caller of this singleton.
     */
    @Override
    public void clearCookie() {
        networkEngine.clearCookie();
    }

    @Override
    public String getCookie() {
        return networkEngine.getCookie();
    }
}
