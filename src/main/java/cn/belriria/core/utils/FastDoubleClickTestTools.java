/*
 * Throttles clicks through one static timestamp shared by every caller. A rejected click does not
 * move that timestamp.
 */
package cn.belriria.core.utils;

import android.os.SystemClock;

/**
 * 防止快速双击: 上一次被接受的点击之后 500 毫秒内的点击算作双击.
 */
public final class FastDoubleClickTestTools {

    private static final long INTERVAL = 500;
    /**
     * Starts at -500, so a first call at time 0 gives 0 - (-500) = 500, which is not below
     * INTERVAL, and the click is accepted.
     */
    private static long lastClickTime = -INTERVAL;

    private FastDoubleClickTestTools() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
