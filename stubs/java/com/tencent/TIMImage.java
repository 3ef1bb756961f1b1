// Stand-in for Tencent's IM SDK (TIM), which no registry serves: one server copy of an image. The
// stand-in reaches no IM server, so no image ever gets server copies.
package com.tencent;

public class TIMImage {
    private TIMImageType type;
    private long width;
    private long height;
    private String url;

    public TIMImageType getType() {
        return type;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }
}
