package cn.belriria.controls.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * BigKoo -> ConvenientBanner
 * 描述：滑动图片的holder类
 */

public interface Holder<T> {

    /**
     * 创建View
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * 绑定数据并更新UI
     * @param context
     * @param position
     * @param data
     */
    void UpdateUI(Context context, int position, T data);
}
