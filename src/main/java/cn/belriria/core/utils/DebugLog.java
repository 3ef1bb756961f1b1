/*
 * Static wrappers over android.util.Log that print only while the shared flag is true. The flag
 * starts false, so nothing is logged until init(true).
 */
package cn.belriria.core.utils;

import android.util.Log;

/**
 * 日志工具, 只有 init(true) 之后才输出.
 */
public final class DebugLog {

    private static boolean logIsOpen = false;

    private DebugLog() {
    }

    public static void init(boolean logIsOpen) {
        DebugLog.logIsOpen = logIsOpen;
    }

    public static void e(String tag, String msg) {
        if (logIsOpen) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (logIsOpen) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (logIsOpen) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
