/*
 * Runs a two-step band bind. The first step registers the band with the server; the second
 * connects over BLE and, once the band reports time sync, calls deleteDevicesAllData, sets the
 * global band-init flag and reports success with the server's share URL. Progress lives in static
 * fields shared by every instance, so an equal request that follows a server success resumes at
 * the BLE step, while a different request restarts at the server step. Each callback first checks
 * whether the future was cancelled and, if so, ends the command through onSdkCancel without
 * reporting.
 */
package cn.belriria.band.sdk_command_model.BindDevice;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.band.global_data_cache.BelriRiaBandGlobalDataCache;
import cn.belriria.band.network_interface_model.BindBand.BindBandNetRequestBean;
import cn.belriria.band.network_interface_model.BindBand.BindBandNetRespondBean;
import cn.belriria.band.sdk_command_model.BandSDKCommandRunnable;
import cn.belriria.band.sybelia.BandErrorCodeEnum;
import cn.belriria.band.sybelia.BandNetworkEngineSingleton;
import com.yc.peddemo.sdk.BLEServiceOperate;
import com.yc.peddemo.sdk.ICallbackStatus;
import com.yc.peddemo.sdk.WriteCommandToBLE;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;

import cn.belriria.core.utils.DebugLog;

public class BelriRiaBandBindDeviceCommand extends BandSDKCommandRunnable<BelriRiaBandBindDeviceRequestBean, BelriRiaBandBindDeviceRespondBean> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Static, so shared by all instances: this is the request that the current progress belongs
     * to.
     */
    private static BelriRiaBandBindDeviceRequestBean lastRequestBean;
    /**
     * Step that the next execute() starts from. It becomes UnReset only after the server accepts
     * the bind, and returns to UnServer on success or on a changed request; a failed BLE step
     * leaves it at UnReset, so a retry skips the server call.
     */
    private static BindStateEnum bindStateEnum = BindStateEnum.UnServer;
    /**
     * Share-URL result kept from the server step until the BLE step succeeds, then cleared.
     */
    private static BelriRiaBandBindDeviceRespondBean respondBean;

    private enum BindStateEnum {
        UnServer,
        UnReset
    }

    @Override
    protected void execute() {
        if (!BelriRiaBandSDK.getInstance.isBluetoothEnable(context)) {
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_BluetoothNotAvailable));
            return;
        }

        // 当切换设备的时候, 重置当前操作步骤
        if (!requestBean.equals(lastRequestBean)) {
            // equals compares the user id and the device address only, so a renamed device keeps
            // its progress; a null lastRequestBean (first run or after success) always restarts
            // here.
            lastRequestBean = requestBean;
            bindStateEnum = BindStateEnum.UnServer;
        }

        DebugLog.e(TAG, "execute --> bindStateEnum = " + bindStateEnum.name());

        // 未在服务器备案
        if (bindStateEnum == BindStateEnum.UnServer) {
            // Only the server step needs the network; the BLE-only resume below skips this check.
            if (!BelriRiaBandSDK.getInstance.isNetReachable(context)) {
                onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_NetworkUnavailable));
            } else {
                requestBindBand();
            }
        }
        // 服务器已备案, 未向手环恢复出厂设置
        else if (bindStateEnum == BindStateEnum.UnReset) {
            // Resumes at the BLE step without calling the server again, reusing the respondBean
            // stored by the earlier run.
            BLEServiceOperate.getInstance(context).connect(requestBean.getBandDeviceModel().getMacAddress());
        }
    }

    // status 回传状态
    @Override
    public void OnResult(boolean result, int status) {
        DebugLog.e(TAG, "result = " + result
                + ", status = " + BelriRiaBandSDK.getInstance.getBandErrorCodeString(status)
                + ", bindStateEnum = " + bindStateEnum.name());
        // Checked before any status handling, so a cancelled future ends the command even when the
        // band reports success.
        if (future.isCancelled()) {
            onSdkCancel();
            return;
        }

        ErrorBean errorForInitBandFailed = BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_InitBandFailed);
        // In UnServer this command has not connected yet (it connects only after the server step),
        // so what the band reports is another command's, and the server step goes on.
        if (bindStateEnum == BindStateEnum.UnServer) {
            return;
        }
        // While in UnReset, a false result or a disconnect fails the bind, and the state stays
        // UnReset for the next attempt.
        if (!result) {
            onSdkFailure(errorForInitBandFailed);
        }
        else if (status == ICallbackStatus.CONNECTED_STATUS) {
            // A connect just waits for time sync.
        }
        else if (status == ICallbackStatus.DISCONNECT_STATUS) {
            onSdkFailure(errorForInitBandFailed);
        }
        // 时间同步成功
        else if (status == ICallbackStatus.SYNC_TIME_OK) {
            if (bindStateEnum == BindStateEnum.UnReset) {
                // Posted to the main looper, so the wipe, the flag and the state reset run there;
                // the state is reset before onSdkSuccess so that the next bind starts at the
                // server step.
                handlerInMainLooper.post(new Runnable() {
                    @Override
                    public void run() {
                        WriteCommandToBLE writeCommandToBLE = new WriteCommandToBLE(context);
                        writeCommandToBLE.deleteDevicesAllData();

                        BelriRiaBandGlobalDataCache.getInstance.setBandInitSuccess(true);
                        bindStateEnum = BindStateEnum.UnServer;
                        lastRequestBean = null;
                        onSdkSuccess(respondBean);
                        // Cleared only after onSdkSuccess has taken the value for its own posted
                        // callback.
                        respondBean = null;
                    }
                });
            }
        }
    }

    private void requestBindBand() {
        BindBandNetRequestBean bindBandNetRequestBean =
                new BindBandNetRequestBean(requestBean.getBandDeviceModel().getMacAddress(),
                        requestBean.getBandDeviceModel().getName(),
                        requestBean.getUserId());
        BandNetworkEngineSingleton.getInstance.requestDomainBean(bindBandNetRequestBean, new IRespondBeanAsyncResponseListener<BindBandNetRespondBean>() {
            @Override
            public void onSuccess(BindBandNetRespondBean bindBandNetRespondBean) {
                if (future.isCancelled()) {
                    onSdkCancel();
                    return;
                }
                // Stored statically before connecting, so the result survives if this command
                // fails at the BLE step and an equal request is retried.
                respondBean = new BelriRiaBandBindDeviceRespondBean(bindBandNetRespondBean.getShareUrl());
                bindStateEnum = BindStateEnum.UnReset;
                BLEServiceOperate.getInstance(context).connect(requestBean.getBandDeviceModel().getMacAddress());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                if (future.isCancelled()) {
                    onSdkCancel();
                    return;
                }
                onSdkFailure(errorBean);
            }
        });
    }

}
