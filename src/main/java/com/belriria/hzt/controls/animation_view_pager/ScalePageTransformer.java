/*
 * Scales each page's root_layout view by its distance from the centre, so the current page is full
 * size and its neighbours shrink. All four branches compute 1 - |position|/15.
 */
package com.belriria.hzt.controls.animation_view_pager;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.belriria.hzt.R;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private final String TAG = getClass().getSimpleName();

    private static float defaultScale = 0.4f;

    @Override
    public void transformPage(View page, float position) {

        View cardView = page.findViewById(R.id.root_layout);

//        position:
//        - 1 (full left)
//          0 居中
//        + 1 (full right)
//        效果： 中间大 两边小。 
//        scaleX scaleY

        if (position < -1) { // [-Infinity,-1)
            // At position -1 the scale is 1 - 1/15 ≈ 0.933, at 0 it is 1, and at -2 it keeps
            // shrinking to about 0.867.
            cardView.setScaleX(position/15+1);
            cardView.setScaleY(position/15+1);

        } else if (position <= 0) { // [-1, 0]
            cardView.setScaleX(position/15+1);
            cardView.setScaleY(position/15+1);

        } else if (position <= 1) { //(0, 1]
            // Mirrors the left side: position 1 gives about 0.933 and position 3 gives 0.8.
            cardView.setScaleX(1 - position/15);
            cardView.setScaleY(1 - position/15);
        } else { // (1,+Infinity]
            cardView.setScaleX(1 - position/15);
            cardView.setScaleY(1 - position/15);
        }

    }
}
