/*
 * Shrinks a child view of each pager page according to how far the page is from the centre. The
 * scale is 1 - |position| / 15 on both axes: the centred page (position 0) is at full size, and a
 * page one slot away (position -1 or 1) is at 14/15, about 0.933.
 */
package cn.belriria.controls.animation_view_pager;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.belriria.controls.R;

/**
 * <p/>
 * Controls -> AnimationViewPager
 * <p/>
 * 描述： 缩放动画PageTransformer
 */
public class ScalePageTransformer implements ViewPager.PageTransformer
{
    private final String TAG = getClass().getSimpleName();
    private static float defaultScale = 0.4f;
    
    /**
     * 滑动切换Page的动画
     * @param page
     * @param position
     *  position instanceof [-n, +n]
     */
    @Override
    public void transformPage(View page, float position)
    {
        // Each page layout must contain a view with this id, because the result is used without a
        // null check.
        View view = page.findViewById(R.id.AnimationViewPager_scale_view);
        // Both the negative branches and the positive branches apply the same formula. For
        // example, position -0.5 gives -0.5/15 + 1 ≈ 0.967, and position 0.5 gives 1 - 0.5/15 ≈
        // 0.967, so pages at equal distances on either side get the same size.
        if (position < -1)
        {
            //  [-Infinity,-1)
            view.setScaleX(+position / 15 + 1);
            view.setScaleY(+position / 15 + 1);
        }
        else if (position <= 0)
        {
            //  [-1,0]
            view.setScaleX(+position / 15 + 1);
            view.setScaleY(+position / 15 + 1);
        }
        else if (position <= 1)
        {
            //  (0,1]
            view.setScaleX(1 - position / 15);
            view.setScaleY(1 - position / 15);
        }
        else
        {
            //  (1,+Infinity]
            view.setScaleX(1 - position / 15);
            view.setScaleY(1 - position / 15);
        }

    }
}
