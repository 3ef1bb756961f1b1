package cn.belriria.band.sdk_command_model.SearchDevices;

import android.bluetooth.BluetoothDevice;
import android.os.CountDownTimer;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.band.sdk_command_model.BandDeviceModel;
import cn.belriria.band.sdk_command_model.BandSDKCommandRunnable;
import cn.belriria.band.sybelia.BandErrorCodeEnum;
import com.yc.peddemo.sdk.BLEServiceOperate;
import com.yc.peddemo.sdk.DeviceScanInterfacer;

import java.util.ArrayList;
import java.util.List;

/**
 * Search for Bluetooth devices.
 * The search time is 10 seconds
 */
public class BelriRiaBandSearchDevicesCommand extends BandSDKCommandRunnable<BelriRiaBandSearchDevicesRequestBean, BelriRiaBandSearchDevicesRespondBean> {

    private final String TAG = getClass().getSimpleName();
    private List<BandDeviceModel> deviceModels = new ArrayList<>();

    // Initialize and add device search listener
    private DeviceScanInterfacer searchDeviceListener = new DeviceScanInterfacer() {
        /**
         * This method will be triggered when the device is scanned
         *
         * @param device the scanned device
         * @param rssi   Device signal strength
         */
        @Override
        public void LeScanCallback(final BluetoothDevice device, final int rssi) {
            // Only devices named "M6D" are kept; devices with no name are dropped too, because
            // equals on a null name returns false.
            if (device == null || !"M6D".equals(device.getName())) {
                return;
            }

            BandDeviceModel bandDeviceModel = new BandDeviceModel(device.getName(), device.getAddress());
            bandDeviceModel.setSignalStrong(rssi);

            // A device is skipped when the list already holds an equal model, so the listener gets
            // an update only when the list grows.
            if (deviceModels.contains(bandDeviceModel)) {
                return;
            }
            deviceModels.add(bandDeviceModel);
            // The live list itself is posted, not a copy, so the listener also sees devices added
            // after the post.
            postSearchResultToMainThread(deviceModels);
        }
    };

    /**
     * Start scanning the Bluetooth devices here and add search listeners
     */
    private void startSearch() {
        BLEServiceOperate operate = BLEServiceOperate.getInstance(context);
        // Start scanning
        operate.startLeScan();
        // Added search listener
        operate.setDeviceScanListener(searchDeviceListener);
    }

    /**
     * Destroy the search listener and stop scanning the Bluetooth device
     */
    private void stopSearch() {
        // Clear the search listener
        BLEServiceOperate operate = BLEServiceOperate.getInstance(context);
        // A do-nothing listener replaces the scan listener, so callbacks arriving after the stop
        // no longer add to deviceModels.
        operate.setDeviceScanListener(new DeviceScanInterfacer() {
            @Override
            public void LeScanCallback(BluetoothDevice device, int rssi) { }
        });
        // Stop scanning device
        operate.stopLeScan();
    }


    private void postSearchResultToMainThread(final List<BandDeviceModel> searchResult) {
        handlerInMainLooper.post(new Runnable() {
            @Override
            public void run() {
                // Update scan results to the listener of the main thread
                if (commandAsyncResponseListener instanceof IBandCommandAsyncSearchDevices) {
                    ((IBandCommandAsyncSearchDevices) commandAsyncResponseListener).onSearchUpdate(searchResult);
                }
            }
        });
    }

    @Override
    protected void execute() {
        // Verify that the Bluetooth module is available
        if (!BelriRiaBandSDK.getInstance.isBluetoothEnable(context)) {
            onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_BluetoothNotAvailable));
            return;
        }
        startSearch();// Start searching for devices
        countDownTimer.start();// Set the timing for stopping device searching
    }


    /**
     * Runs 10000 ms and ticks every 1000 ms: cancellation is noticed within about a second, and
     * results are reported after 10 seconds.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        /**
         *The callback method is executed every second
         *
         * @param millisUntilFinished Count down
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Destroy the device scanning listener after it is cancelled
            if (future.isCancelled()) {
                // The scan and the timer stop as soon as a tick sees the cancellation.
                stopSearch();
                onSdkCancel();
                cancel();
            }
        }

        /**
         *This callback method is executed when the timer is completed
         */
        @Override
        public void onFinish() {
            stopSearch();// Destroy the listener for device scanning
            // Report a failure if no Bluetooth device was found
            if (deviceModels.isEmpty()) {
                // An empty list after the full search is reported as a failure, never as an empty
                // success.
                onSdkFailure(BandErrorCodeEnum.createErrorBean(BandErrorCodeEnum.SDK_Error_NoDevicesWereFound));
            } else {
                // Return devices which are found.
                onSdkSuccess(new BelriRiaBandSearchDevicesRespondBean(deviceModels));
            }
        }
    };

}
