// Stand-in for Tencent's IM SDK (TIM), which no registry serves: the size class of an uploaded image.
package com.tencent;

public enum TIMImageType {
    Thumb
}
