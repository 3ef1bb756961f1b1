// Stand-in for the band's BLE SDK (com.yc.peddemo.sdk), written from the calls the band SDK makes.
package com.yc.peddemo.sdk;

/**
 * The BLE service: holds the one {@link ICallback} the band answers through.
 */
public class BluetoothLeService {

    ICallback callback;

    public void setICallback(ICallback callback) {
        this.callback = callback;
    }

    /**
     * Asks the linked band for its signal strength; the band SDK takes no answer from it, so none is sent.
     */
    public void readRssi() {
    }
}
