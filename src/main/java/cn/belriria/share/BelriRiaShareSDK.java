/*
 * Enum singleton that holds the fallback share image given to init.
 */
package cn.belriria.share;

import android.graphics.Bitmap;

/**
 * 第三方分享 SDK.
 */
public enum BelriRiaShareSDK {

    getInstance;

    /** 分享内容没有图片时使用的默认分享图片 */
    private Bitmap defaultShareImage;

    public void init(Bitmap defaultShareImage) {
        this.defaultShareImage = defaultShareImage;
    }
}
