/*
 * Passes every touch to ViewPager's own interception and only catches the IllegalArgumentException
 * it may throw. Otherwise the pager behaves exactly as a plain ViewPager.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable photos: PhotoView's pinch can leave the pager with a pointer index it no
 * longer has, and ViewPager then throws IllegalArgumentException; that touch is dropped instead.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not take the event, so the child keeps getting it
        // and the touch dispatch does not fail.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
