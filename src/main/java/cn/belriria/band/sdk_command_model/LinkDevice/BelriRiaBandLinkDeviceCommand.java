package cn.belriria.band.sdk_command_model.LinkDevice;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.band.global_data_cache.BelriRiaBandGlobalDataCache;
import cn.belriria.band.sdk_command_model.BandSDKCommandRunnable;
import cn.belriria.band.sybelia.BandErrorCodeEnum;
import com.yc.peddemo.sdk.BLEServiceOperate;
import com.yc.peddemo.sdk.ICallbackStatus;
import com.yc.peddemo.sdk.WriteCommandToBLE;

import cn.belriria.core.sybelia.error_bean.ErrorBean;

import cn.belriria.core.utils.DebugLog;

/**
 * Establish connection through SDK connection interface and API.
 */

public class BelriRiaBandLinkDeviceCommand extends BandSDKCommandRunnable<BelriRiaBandLinkDeviceRequestBean, BelriRiaBandLinkDeviceRespondBean> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Execute the command to link the device.
     * Verify that the Bluetooth module is available.
     * Verify that the device has not already been linked.
     */
    @Override
    protected void execute() {
        DebugLog.e(TAG, "+++++++++++++++++++++++     开始执行 LinkDeviceCommand     +++++++++++++++++++++++");
        // Only one band may be linked at a time; the current link is cleared only by the forget
        // command.
        if (!BelriRiaBandSDK.getInstance.isBluetoothEnable(context)) {
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_BluetoothNotAvailable));
        } else if (BelriRiaBandSDK.getInstance.getCurrentLinkingBand() != null) {
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_AlreadyLinkedDevice));
        } else {
            // The command does not finish here; the outcome arrives later through OnResult.
            DebugLog.e(TAG, "+++++++++++++++++++++++     开始调用手环API, 链接手环...   ");
            // Call the API to start device connection
            BLEServiceOperate.getInstance(context).connect(requestBean.getBandDeviceModel().getMacAddress());
        }
    }

    /**
     * The result of SDK interface callback
     *
     * @param result true is communication completed, false is not completed communication
     * @param status Return status code detail parameter: the 'status' value(ICallbackStatus)
     */
    @Override
    public void OnResult(boolean result, int status) {
        DebugLog.e(TAG, "+++++++++++++++++++++++     收到手环回调 OnResult : result = " + result + ", status = " + BelriRiaBandSDK.getInstance.getBandErrorCodeString(status));
        // Cancellation is checked on every callback, before any status is looked at.
        if (future.isCancelled()) {
            DebugLog.e(TAG, "+++++++++++++++++++++++     LinkDeviceCommand 被 cancel ");
            onSdkCancel();
            return;
        }

        // The same error bean is shared by every failure path below.
        ErrorBean errorForLinkDeviceError = BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_LinkDeviceError);

        // Check if communication is complete
        if (result == false) {
            DebugLog.e(TAG, "+++++++++++++++++++++++     result == false , 通信未完成. ");
            onSdkFailure(errorForLinkDeviceError);
            return;
        }

        // The device was disconnected
        if (status == ICallbackStatus.DISCONNECT_STATUS) {
            onSdkFailure(errorForLinkDeviceError);
            return;
        }

        // Being connected is not yet success: the command waits for SYNC_TIME_OK. Any other status
        // also returns without a result, so the command keeps waiting.
        if (status == ICallbackStatus.CONNECTED_STATUS) {
            return;
        }

        // Execute the watch initialization
        if (status == ICallbackStatus.SYNC_TIME_OK) {
            // Initialization is needed only for the first link.
            if (!BelriRiaBandGlobalDataCache.getInstance.isBandInitSuccess()) {
                // On the first sync after init, all band data is erased on the main thread and the
                // band is marked initialized. The link is then reported as a failure, so the
                // caller must link again. The second attempt finds the flag set and succeeds.
                DebugLog.e(TAG, "+++++++++++++++++++++++     手环还未进行初始化, 我们异步切换到主线程来初始化手环... ");
                // Switch to the main thread and initialize the watch
                handlerInMainLooper.post(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.e(TAG, "+++++++++++++++++++++++     切换到主线程完成, 开始对手环进行初始化操作. ");
                        // Initialize watch
                        new WriteCommandToBLE(context).deleteDevicesAllData();
                        // Record the watch has been initialized
                        BelriRiaBandGlobalDataCache.getInstance.setBandInitSuccess(true);
                        // Call the result of the callback api after initializing the watch
                        onSdkFailure(errorForLinkDeviceError);
                    }
                });
            } else {
                // The current band is recorded only here. Later link attempts fail with
                // AlreadyLinkedDevice until the forget command clears it.
                DebugLog.e(TAG, "+++++++++++++++++++++++     手环已经初始化完成, 链接手环成功. ");
                // Record the currently linked watch
                BelriRiaBandGlobalDataCache.getInstance.setCurrentLinkingBand(requestBean.getBandDeviceModel());
                // Return the callback result after the watch is connected
                onSdkSuccess(new BelriRiaBandLinkDeviceRespondBean());
            }
        }
    }

}
