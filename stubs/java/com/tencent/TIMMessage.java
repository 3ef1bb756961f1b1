// Stand-in for Tencent's IM SDK (TIM), which no registry serves: a message built on this device.
// It holds its elements; nothing is sent, so it stays in Sending and is the user's own.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public TIMMessageStatus status() {
        return TIMMessageStatus.Sending;
    }

    public boolean isSelf() {
        return true;
    }
}
