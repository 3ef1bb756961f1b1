// Stand-in for the band's BLE SDK (com.yc.peddemo.sdk), written from the calls the band SDK makes.
package com.yc.peddemo.sdk;

import android.bluetooth.BluetoothDevice;

/**
 * Called once for each device a scan finds.
 */
public interface DeviceScanInterfacer {

    void LeScanCallback(BluetoothDevice device, int rssi);
}
