/*
 * Converts dp to pixels, rounding half up: 1.5 dp at density 3 is 4.5 + 0.5, which gives 5.
 */
package cn.belriria.core.utils;

import android.content.res.Resources;

/**
 * 屏幕密度换算.
 */
public final class SimpleDensityTools {

    private SimpleDensityTools() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
