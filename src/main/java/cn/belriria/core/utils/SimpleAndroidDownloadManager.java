/*
 * Enum singleton that only keeps the Context passed to init.
 */
package cn.belriria.core.utils;

import android.content.Context;

/**
 * 简约版的 Android 下载管理器.
 */
public enum SimpleAndroidDownloadManager {

    getInstance;

    private Context context;

    public void init(Context context) {
        this.context = context;
    }
}
