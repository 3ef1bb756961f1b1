// Stand-in for the band's BLE SDK (com.yc.peddemo.sdk), written from the calls the band SDK makes.
package com.yc.peddemo.sdk;

/**
 * The band's answers: result is whether the exchange completed, status one of {@link ICallbackStatus}.
 */
public interface ICallback {

    void OnResult(boolean result, int status);

    void OnDataResult(boolean result, int status, byte[] data);
}
