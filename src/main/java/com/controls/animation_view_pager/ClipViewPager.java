/*
 * Extends ViewPager so that every page change can be given a fixed scroll duration, by swapping
 * the pager's private scroller through reflection. setSpeedScroller should run before paging
 * starts. The two constructors only forward to ViewPager.
 */
package com.controls.animation_view_pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose pages are shown beside the current one (its parent does not clip them), with a
 * settable page scroll duration.
 */
public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every page change scrolls in the given number of milliseconds.
     */
    public void setSpeedScroller(final int duration) {
        try {
            // mScroller is ViewPager's private scroller; replacing it changes every later smooth
            // scroll.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // The static interpolator is read with a null receiver and reused, so the easing curve
            // stays the same as ViewPager's.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scrollerField.set(this, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // The duration ViewPager computed is dropped and the fixed one is used. For
                    // example, after setSpeedScroller(600) every swipe takes 600 ms.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // the ViewPager of this support library has no such field: keep its own speed
        }
    }
}
