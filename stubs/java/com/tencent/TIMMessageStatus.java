// Stand-in for Tencent's IM SDK (TIM), which no registry serves: the send state of a message.
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc
}
