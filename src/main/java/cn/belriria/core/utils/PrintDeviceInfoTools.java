/*
 * Writes three info lines to Logcat, tagged with the class name: the device maker, model and
 * Android release with API level; the screen pixel size and density; and the app configuration.
 */
package cn.belriria.core.utils;

import android.app.Application;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 启动时打印设备信息和 App 配置 (此时 DebugLog 还没有 init, 所以直接用 Log).
 */
public final class PrintDeviceInfoTools {

    private static final String TAG = PrintDeviceInfoTools.class.getSimpleName();

    private PrintDeviceInfoTools() {
    }

    public static void printDeviceInfo(Application application, AppConfig appConfig) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        Log.i(TAG, "设备: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        Log.i(TAG, "屏幕: " + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels + ", density " + displayMetrics.density);
        // The configuration text is whatever AppConfig's toString returns.
        Log.i(TAG, "App 配置: " + appConfig);
    }
}
