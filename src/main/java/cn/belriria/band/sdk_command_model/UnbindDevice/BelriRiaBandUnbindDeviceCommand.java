/*
 * Unbinds the currently linked band. execute checks, in order, that Bluetooth is on, the network
 * is reachable and a band is linked, and stops at the first failed check with its own error code.
 * Only when all three pass does it send the unbind request to the server. On server success it
 * calls deleteDevicesAllData on a WriteCommandToBLE, clears the global cache's linking band and
 * init flag, then reports success. Both callbacks check the shared future first, so a cancelled
 * command reports cancel instead of a result.
 */
package cn.belriria.band.sdk_command_model.UnbindDevice;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.band.global_data_cache.BelriRiaBandGlobalDataCache;
import cn.belriria.band.network_interface_model.UnbindBand.UnbindBandNetRequestBean;
import cn.belriria.band.network_interface_model.UnbindBand.UnbindBandNetRespondBean;
import cn.belriria.band.sdk_command_model.BandSDKCommandRunnable;
import cn.belriria.band.sybelia.BandErrorCodeEnum;
import cn.belriria.band.sybelia.BandNetworkEngineSingleton;
import com.yc.peddemo.sdk.WriteCommandToBLE;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;

public class BelriRiaBandUnbindDeviceCommand extends BandSDKCommandRunnable<BelriRiaBandUnbindDeviceRequestBean, BelriRiaBandUnbindDeviceRespondBean> {

    private final String TAG = this.getClass().getSimpleName();

    @Override
    protected void execute() {
        // The checks run before any network call, so a failed precondition never reaches the
        // server.
        if (!BelriRiaBandSDK.getInstance.isBluetoothEnable(context)) {
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_BluetoothNotAvailable));
            return;
        }

        if (!BelriRiaBandSDK.getInstance.isNetReachable(context)) {
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_NetworkUnavailable));
            return;
        }

        if (BelriRiaBandSDK.getInstance.getCurrentLinkingBand() == null) {
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_NeedToLinkDeviceInOrderToUnbind));
            return;
        }

        requestUnbindBand();
    }

    private void requestUnbindBand() {
        // The MAC address and name come from the caller's request bean, not from the linked band
        // checked in execute; a null device model throws here.
        UnbindBandNetRequestBean unbindBandNetRequestBean = new UnbindBandNetRequestBean(requestBean.getBandDeviceModel().getMacAddress(), requestBean.getBandDeviceModel().getName(), requestBean.getUserId());
        BandNetworkEngineSingleton.getInstance.requestDomainBean(unbindBandNetRequestBean, new IRespondBeanAsyncResponseListener<UnbindBandNetRespondBean>() {
            @Override
            public void onSuccess(UnbindBandNetRespondBean unbindBandNetRespondBean) {
                // When the command was cancelled while the request was in flight, device data and
                // cache are left untouched.
                if (future.isCancelled()) {
                    onSdkCancel();
                    return;
                }

                final WriteCommandToBLE mWriteCommand = new WriteCommandToBLE(context);
                mWriteCommand.deleteDevicesAllData();

                // The cache is reset after the device data call and before onSdkSuccess, so the
                // band counts as unlinked once success is reported.
                BelriRiaBandGlobalDataCache.getInstance.setCurrentLinkingBand(null);
                BelriRiaBandGlobalDataCache.getInstance.setBandInitSuccess(false);

                onSdkSuccess(new BelriRiaBandUnbindDeviceRespondBean());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // A cancelled command reports cancel rather than the server error.
                if (future.isCancelled()) {
                    onSdkCancel();
                    return;
                }

                onSdkFailure(errorBean);
            }
        });
    }
}
