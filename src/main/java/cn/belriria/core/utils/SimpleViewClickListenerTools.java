/*
 * Wires one listener to both click and long-click, so a tap reports once and a held press keeps
 * reporting.
 */
package cn.belriria.core.utils;

import android.view.View;

/**
 * 点击一次回调一次, 长按时每 100 毫秒回调一次, 直到松开.
 */
public final class SimpleViewClickListenerTools {

    private static final long REPEAT_INTERVAL = 100;

    private SimpleViewClickListenerTools() {
    }

    public static void setLongClickRepeatListener(View view, final OnLongClickRepeatListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLongClickRepeat(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // The runnable reposts itself every 100 ms while the view stays pressed. The first
                // report runs on the next pass of the message loop, and releasing the view ends
                // the chain.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        if (v.isPressed()) {
                            listener.onLongClickRepeat(v);
                            v.postDelayed(this, REPEAT_INTERVAL);
                        }
                    }
                });
                // Returning true consumes the long press, so the release does not also fire
                // onClick.
                return true;
            }
        });
    }

    public interface OnLongClickRepeatListener {
        void onLongClickRepeat(View view);
    }
}
