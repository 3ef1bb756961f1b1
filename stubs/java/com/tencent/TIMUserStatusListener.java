// Stand-in for Tencent's IM SDK (TIM), which no registry serves: the logged-in user's status.
package com.tencent;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
