// Stand-in for Tencent's IM SDK (TIM), which no registry serves: new messages received online.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
