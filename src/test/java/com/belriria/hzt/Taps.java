/*
 * Clears the guard's static last-click time by reflection before each performClick, so every tap
 * passes.
 */
package com.belriria.hzt;

import android.view.View;

import cn.belriria.core.utils.FastDoubleClickTestTools;

import java.lang.reflect.Field;

/**
 * A user's tap on a view guarded by FastDoubleClickTestTools. The guard keeps the time of the last
 * accepted click in a static field, which outlives a test while the test clock starts afresh; a
 * tap forgets it first.
 */
final class Taps {

    private Taps() {
    }

    static void tap(View view) {
        forgetLastTap();
        view.performClick();
    }

    static void forgetLastTap() {
        try {
            Field lastClickTime = FastDoubleClickTestTools.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            // Half of Long.MIN_VALUE lies far in the past, yet a current time minus it still fits
            // in a long; for example, 0 − MIN_VALUE/2 = 2^62.
            lastClickTime.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
