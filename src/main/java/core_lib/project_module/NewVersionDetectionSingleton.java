package core_lib.project_module;

import core_lib.app_config.MyAppConfigManage;
import core_lib.domainbean_model.AppLatestVersionInfo.AppLatestVersionInfoNetRequestBean;
import core_lib.domainbean_model.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;
import core_lib.toolutils.ToolsForThisProject;

import sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import sybelia.error_bean.ErrorBean;
import sybelia.net_layer.INetRequestHandle;
import sybelia.net_layer.NetRequestHandleNilObject;

/**
 * 检测是否存在最新版本
 */

public enum NewVersionDetectionSingleton {

    getInstance;

    private AppLatestVersionInfoNetRespondBean versionInfoNetRespondBean;

    private INetRequestHandle netRequestHandleForAppLatestVersionInfo = new NetRequestHandleNilObject();

    private boolean isHasNewVersion;

    public void init() {

    }

    public boolean isHasNewVersion() {
        return isHasNewVersion;
    }

    public AppLatestVersionInfoNetRespondBean getAppLatestVersionInfo() {
        return versionInfoNetRespondBean;
    }

    public void requestAppLatestVersionInfo(final IRequestNewAppVersionListener requestNewAppVersionListener) {
        netRequestHandleForAppLatestVersionInfo.cancel();

        AppLatestVersionInfoNetRequestBean netRequestBean = new AppLatestVersionInfoNetRequestBean();
        netRequestHandleForAppLatestVersionInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<AppLatestVersionInfoNetRespondBean>() {
            @Override
            public void onBegin() {
                if (requestNewAppVersionListener != null) {
                    requestNewAppVersionListener.onBegin();
                }
            }

            @Override
            public void onSuccess(AppLatestVersionInfoNetRespondBean netRespondBean) {
                versionInfoNetRespondBean = netRespondBean;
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
        if (!MyAppConfigManage.getInstance.getAppConfig().getAppVersionName()
                .equals(versionInfo.getAppVersionName()) ||
                MyAppConfigManage.getInstance.getAppConfig().getAppVersionCode() != versionInfo.getAppVersionCode()) {
            return true;
        }

        return false;
    }

    public interface IRequestNewAppVersionListener {

        void onBegin();

        void onSuccess(boolean isHasNewVersion, AppLatestVersionInfoNetRespondBean netRespondBean);

        void onFailure(ErrorBean errorBean);

        void onEnd();

    }

}
