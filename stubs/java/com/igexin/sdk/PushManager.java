// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves. It reaches no push
// server, so the device never registers and has no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private boolean pushTurnedOn = true;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }

    /** null: no client id, as the device is never registered with a push server. */
    public String getClientid(Context context) {
        return null;
    }

    public void turnOnPush(Context context) {
        pushTurnedOn = true;
    }

    public void turnOffPush(Context context) {
        pushTurnedOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushTurnedOn;
    }
}
