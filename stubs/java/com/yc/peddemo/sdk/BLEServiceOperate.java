// Stand-in for the band's BLE SDK (com.yc.peddemo.sdk), written from the calls the band SDK makes.
// A simulated radio: the devices in reach are the ones given to setDevices; every answer goes to the
// ICallback set on getBleService(), on the main thread, after the call returns.
package com.yc.peddemo.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class BLEServiceOperate {

    private static BLEServiceOperate instance;
    /** Devices in reach with their signal strength (rssi). */
    private static final Map<BluetoothDevice, Integer> devices = new LinkedHashMap<>();

    private final BluetoothLeService bleService = new BluetoothLeService();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private DeviceScanInterfacer deviceScanListener;
    private volatile boolean scanning;
    /** Address of the linked band, null when none. */
    private String linkedAddress;

    public static synchronized BLEServiceOperate getInstance(Context context) {
        if (instance == null) {
            instance = new BLEServiceOperate();
        }
        instance.context = context;
        return instance;
    }

    /**
     * Sets the devices in reach (device to rssi), for runs and tests: scans report them, connect reaches only them.
     */
    public static synchronized void setDevices(Map<BluetoothDevice, Integer> devicesInReach) {
        devices.clear();
        devices.putAll(devicesInReach);
    }

    public boolean isSupportBle4_0() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public BluetoothLeService getBleService() {
        return bleService;
    }

    public void setDeviceScanListener(DeviceScanInterfacer deviceScanListener) {
        this.deviceScanListener = deviceScanListener;
    }

    /** Reports each device in reach to the scan listener set at the time of the report, until stopLeScan. */
    public void startLeScan() {
        scanning = true;
        synchronized (BLEServiceOperate.class) {
            for (final Map.Entry<BluetoothDevice, Integer> device : devices.entrySet()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scanning && deviceScanListener != null) {
                            deviceScanListener.LeScanCallback(device.getKey(), device.getValue());
                        }
                    }
                });
            }
        }
    }

    public void stopLeScan() {
        scanning = false;
    }

    /** A band in reach links and syncs its time (CONNECTED_STATUS, SYNC_TIME_OK); any other address fails (DISCONNECT_STATUS). */
    public void connect(final String mac) {
        boolean inReach = false;
        synchronized (BLEServiceOperate.class) {
            for (BluetoothDevice device : devices.keySet()) {
                inReach |= device.getAddress().equalsIgnoreCase(mac);
            }
        }
        if (!inReach) {
            answer(false, ICallbackStatus.DISCONNECT_STATUS);
            return;
        }
        linkedAddress = mac;
        answer(true, ICallbackStatus.CONNECTED_STATUS);
        answer(true, ICallbackStatus.SYNC_TIME_OK);
    }

    public void disConnect() {
        if (linkedAddress != null) {
            linkedAddress = null;
            answer(true, ICallbackStatus.DISCONNECT_STATUS);
        }
    }

    void wipe() {
        if (linkedAddress == null) {
            answer(false, ICallbackStatus.OPERATION_FAILE);
        } else {
            disConnect();
        }
    }

    private void answer(final boolean result, final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bleService.callback != null) {
                    bleService.callback.OnResult(result, status);
                }
            }
        });
    }
}
