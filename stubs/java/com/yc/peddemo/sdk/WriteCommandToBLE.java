// Stand-in for the band's BLE SDK (com.yc.peddemo.sdk), written from the calls the band SDK makes.
package com.yc.peddemo.sdk;

import android.content.Context;

/**
 * Commands written to the linked band.
 */
public class WriteCommandToBLE {

    private final BLEServiceOperate operate;

    public WriteCommandToBLE(Context context) {
        operate = BLEServiceOperate.getInstance(context);
    }

    /**
     * Wipes the linked band: it restarts, so the link drops ({@link ICallbackStatus#DISCONNECT_STATUS});
     * with no band linked the write fails ({@link ICallbackStatus#OPERATION_FAILE}).
     */
    public void deleteDevicesAllData() {
        operate.wipe();
    }
}
