/*
 * Unbinds a band on the server and then clears the local link state. execute stops with a
 * network-unavailable error when the network is unreachable, and otherwise calls requestUnbindBand
 * to send the unbind request through the band network engine. Both async callbacks check first
 * whether the command's future was cancelled, and report a cancel instead of the result if so. On
 * success the cache drops the current linked band and resets the init flag before success is
 * reported.
 */
package cn.belriria.band.sdk_command_model.ForgetDevice;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.band.global_data_cache.BelriRiaBandGlobalDataCache;
import cn.belriria.band.network_interface_model.UnbindBand.UnbindBandNetRequestBean;
import cn.belriria.band.network_interface_model.UnbindBand.UnbindBandNetRespondBean;
import cn.belriria.band.sdk_command_model.BandSDKCommandRunnable;
import cn.belriria.band.sybelia.BandErrorCodeEnum;
import cn.belriria.band.sybelia.BandNetworkEngineSingleton;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;

/**
 * Unbind event
 *
 */

public class BelriRiaBandForgetDeviceCommand extends BandSDKCommandRunnable<BelriRiaBandForgetDeviceRequestBean, BelriRiaBandForgetDeviceRespondBean> {


    @Override
    protected void execute() {
        // check the network connected state
        if (!BelriRiaBandSDK.getInstance.isNetReachable(context)) {
            // Fails before any request is built, and the return keeps the unbind call from running
            // without a network.
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_NetworkUnavailable));
            return;
        }
        requestUnbindBand();
    }


    /**
     * Remove device binding
     */
    private void requestUnbindBand() {
        // Sends the device model's MAC address and name plus the user id, so the request bean and
        // its device model must be non-null here.
        UnbindBandNetRequestBean unbindBandNetRequestBean = new UnbindBandNetRequestBean(requestBean.getBandDeviceModel().getMacAddress(), requestBean.getBandDeviceModel().getName(), requestBean.getUserId());
        BandNetworkEngineSingleton.getInstance.requestDomainBean(unbindBandNetRequestBean, new IRespondBeanAsyncResponseListener<UnbindBandNetRespondBean>() {
            @Override
            public void onSuccess(UnbindBandNetRespondBean unbindBandNetRespondBean) {
                // Cancellation takes priority even when the server already unbound the device, and
                // in that case the local cache is left unchanged.
                if (future.isCancelled()) {
                    onSdkCancel();
                    return;
                }

                // Set the local link to null as the device was just unbound.
                BelriRiaBandGlobalDataCache.getInstance.setCurrentLinkingBand(null);
                // Clearing this flag makes a later link command take its SYNC_TIME_OK path that
                // re-initializes the band before linking.
                BelriRiaBandGlobalDataCache.getInstance.setBandInitSuccess(false);
                onSdkSuccess(new BelriRiaBandForgetDeviceRespondBean());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                if (future.isCancelled()) {
                    onSdkCancel();
                    return;
                }
                // Passes the network layer's error bean on unchanged.
                onSdkFailure(errorBean);
            }
        });

    }
}
