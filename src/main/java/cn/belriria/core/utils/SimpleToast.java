/*
 * Holds the Application and a show flag in static fields; init must be called before anything
 * reads them.
 */
package cn.belriria.core.utils;

import android.app.Application;

/**
 * Toast 工具, 启动时初始化.
 */
public final class SimpleToast {

    private static Application application;
    private static boolean isShowToast;

    private SimpleToast() {
    }

    public static void init(Application application, boolean isShowToast) {
        SimpleToast.application = application;
        SimpleToast.isShowToast = isShowToast;
    }
}
