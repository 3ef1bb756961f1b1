/*
 * A rotation that can freeze. While paused, every frame shifts the start time so the elapsed time
 * stays fixed; resume only stops the shifting, so the rotation continues from the frozen angle.
 */
package cn.belriria.core.utils;

import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

/**
 * 可以暂停/继续的旋转动画: 暂停期间不断把开始时间后移, 画面停在暂停时的角度.
 */
public class PausableRotateAnimation extends RotateAnimation {

    private long elapsedAtPause;
    private boolean isPaused;

    public PausableRotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        if (isPaused) {
            // Zero means the elapsed time has not yet been captured. It is taken on the first
            // frame after pause and reused on every later paused frame.
            if (elapsedAtPause == 0) {
                elapsedAtPause = currentTime - getStartTime();
            }
            setStartTime(currentTime - elapsedAtPause);
        }
        return super.getTransformation(currentTime, outTransformation);
    }

    public void pause() {
        elapsedAtPause = 0;
        isPaused = true;
    }

    public void resume() {
        isPaused = false;
    }
}
