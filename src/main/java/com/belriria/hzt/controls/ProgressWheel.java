/*
 * Draws a 90-degree arc that moves 10 degrees per frame. Each onDraw schedules the next one 16 ms
 * later until stopSpinning clears isSpinning, so one full turn takes 36 frames, about 576 ms.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belriria.hzt.R;

/**
 * A spinning arc shown while an image loads; it spins from the start until stopSpinning.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private boolean isSpinning = true;
    private float startAngle;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is 4 dp converted to pixels, for example 8 px at density 2. onDraw
        // insets the arc by this same width.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.progress_wheel_color));
    }

    public void stopSpinning() {
        isSpinning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcBounds, startAngle, 90, false, paint);
        if (isSpinning) {
            // The modulo keeps the angle in 0..359. The angle only advances when a frame is
            // actually drawn.
            startAngle = (startAngle + 10) % 360;
            postInvalidateDelayed(16);
        }
    }
}
