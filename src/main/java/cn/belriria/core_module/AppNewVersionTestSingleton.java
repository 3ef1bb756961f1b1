/*
 * Enum singleton that asks the server for the latest app version, compares it with the running
 * app's AppConfig, caches the result and broadcasts HasNewAppVersion when they differ. init must
 * run first, because requestAppLatestVersionInfo uses the stored network engine and
 * isHasNewVersion uses the stored config. Each request cancels the previous handle and forwards
 * begin, success, failure and end to an optional listener.
 */
package cn.belriria.core_module;

import android.app.Application;

import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.AppConfig;
import cn.belriria.core_module.domainbean_model.AppLatestVersionInfo.AppLatestVersionInfoNetRequestBean;
import cn.belriria.core_module.domainbean_model.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;

import core_lib.global_data_cache.GlobalConstant;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 检测是否存在最新版本
 */

public enum AppNewVersionTestSingleton {

    getInstance;

    /**
     * Null until a request succeeds; getAppLatestVersionInfo returns it.
     */
    private AppLatestVersionInfoNetRespondBean versionInfoNetRespondBean;

    /**
     * Starts as a nil handle so the first cancel needs no null check.
     */
    private INetRequestHandle netRequestHandleForAppLatestVersionInfo = new NetRequestHandleNilObject();

    /**
     * False until a request succeeds; a failed request leaves the last value in place.
     */
    private boolean isHasNewVersion;

    private AppConfig appConfig;
    private SimpleNetworkEngine networkEngine;
    private String specialPath;

    /**
     * @param specialPath 获取最新版本信息的接口路径
     */
    public void init(Application application, AppConfig appConfig, SimpleNetworkEngine networkEngine, String specialPath) {
        this.appConfig = appConfig;
        this.networkEngine = networkEngine;
        this.specialPath = specialPath;
    }

    public String getSpecialPath() {
        return specialPath;
    }

    public boolean isHasNewVersion() {
        return isHasNewVersion;
    }

    public AppLatestVersionInfoNetRespondBean getAppLatestVersionInfo() {
        return versionInfoNetRespondBean;
    }

    /**
     * A null listener is allowed, because each callback checks for it.
     */
    public void requestAppLatestVersionInfo(final IRequestNewAppVersionListener requestNewAppVersionListener) {
        // Cancels the request held from the previous call before the handle is replaced.
        netRequestHandleForAppLatestVersionInfo.cancel();

        AppLatestVersionInfoNetRequestBean netRequestBean = new AppLatestVersionInfoNetRequestBean();
        netRequestHandleForAppLatestVersionInfo = networkEngine.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<AppLatestVersionInfoNetRespondBean>() {
            @Override
            public void onBegin() {
                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onBegin();
                }
            }

            @Override
            public void onSuccess(AppLatestVersionInfoNetRespondBean netRespondBean) {
                versionInfoNetRespondBean = netRespondBean;
                // Both fields are updated before the broadcast and the listener run, so receivers
                // that read the singleton see the new state.
                isHasNewVersion = isHasNewVersion(netRespondBean) ;
                if (isHasNewVersion) {
                    ToolsForThisProject.sendBroadcast(GlobalConstant.BroadcastAction.HasNewAppVersion);
                }

                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onSuccess(isHasNewVersion, versionInfoNetRespondBean);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onFailure(errorBean);
                }
            }

            @Override
            public void onEnd() {
                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onEnd();
                }
            }
        });
    }

    private boolean isHasNewVersion(AppLatestVersionInfoNetRespondBean versionInfo) {
        // Any difference in name or code counts. For example, local 1.2/12 against server 1.2/11
        // still reports a new version.
        if (!appConfig.getAppVersionName()
                .equals(versionInfo.getAppVersionName()) ||
                appConfig.getAppVersionCode() != versionInfo.getAppVersionCode()) {
            return true;
        }

        return false;
    }

    /**
     * The callbacks follow the request lifecycle; onSuccess receives the comparison result
     * together with the raw response.
     */
    public interface IRequestNewAppVersionListener {

        void onBegin();

        void onSuccess(boolean isHasNewVersion, AppLatestVersionInfoNetRespondBean netRespondBean);

        void onFailure(ErrorBean errorBean);

        void onEnd();

    }

}
