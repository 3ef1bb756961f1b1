// Stand-in for Tencent's IM SDK (TIM), which no registry serves: the IM entry point. It keeps the
// listeners it is given; with no IM server no message or status change arrives.
package com.tencent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserStatusListener userStatusListener;

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context) {
        return context != null;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }
}
