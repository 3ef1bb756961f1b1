// Stand-in for Tencent's IM SDK (TIM), which no registry serves: one element of a message.
package com.tencent;

public class TIMElem {
}
