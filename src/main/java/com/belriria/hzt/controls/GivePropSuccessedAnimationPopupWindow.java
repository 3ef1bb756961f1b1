/*
 * Shows a full-screen popup that plays a frame animation taken from an image view's drawable, then
 * closes itself after three seconds. show() starts the animation and schedules the timed close on
 * a main-thread handler. dismiss() cancels that scheduled close and notifies the optional finish
 * listener. Any way of closing the popup, including a tap outside the card, goes through
 * dismiss().
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class GivePropSuccessedAnimationPopupWindow extends PopupWindow {

    @BindView(R.id.gif_imageView)
    ImageView gifImageView;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;


    /**
     * The handler is bound to the main looper, so the delayed close runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private AnimationDrawable animationDrawable;
    /**
     * This relies on show() having assigned animationDrawable first, since only show() posts it.
     * It stops the animation and then runs the overridden dismiss().
     */
    private Runnable runnableForDismiss = new Runnable() {
        @Override
        public void run() {
            animationDrawable.stop();
            dismiss();
        }
    };
    private OnAnimationFinishListener onAnimationFinishListener;

    public GivePropSuccessedAnimationPopupWindow(Context context, OnAnimationFinishListener onAnimationFinishListener) {
        super(context);
        this.onAnimationFinishListener = onAnimationFinishListener;

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_give_prop_successed_animation, null);
        ButterKnife.bind(this, view);

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.cover_bg));
        this.setBackgroundDrawable(dw);

        // Releasing a touch outside popLayout's bounds closes the popup early. Every touch event
        // is consumed.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int height = (int) event.getY();
                int width = (int) event.getX();
                int popViewTop = popLayout.getTop();
                int popViewBottom = popLayout.getBottom();
                int popViewLeft = popLayout.getLeft();
                int popViewRight = popLayout.getLeft() + popLayout.getWidth();
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (height < popViewTop || height > popViewBottom || width < popViewLeft || width > popViewRight) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    public void show() {
        this.showAtLocation(((Activity) rootLayout.getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The cast requires the image view's drawable to be an AnimationDrawable; any other
        // drawable type makes it throw.
        animationDrawable = (AnimationDrawable) gifImageView.getDrawable();
        animationDrawable.start();
        // The popup closes automatically after 3000 ms unless it is dismissed earlier.
        handler.postDelayed(runnableForDismiss, 3000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the pending close stops an early dismiss from leaving a queued runnable that
        // would later stop the animation and dismiss again.
        handler.removeCallbacks(runnableForDismiss);
        // The listener is optional, and it is called on each dismiss call.
        if (onAnimationFinishListener != null) {
            onAnimationFinishListener.onFinish();
        }
    }

    public interface OnAnimationFinishListener {
        void onFinish();
    }
}
