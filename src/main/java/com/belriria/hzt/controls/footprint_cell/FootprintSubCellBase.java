/*
 * Base for footprint sub-cells; it adds a click listener field that subclasses fire from their own
 * views.
 */
package com.belriria.hzt.controls.footprint_cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import cn.belriria.core.views.BaseControl;

/**
 * 足迹Cell的基类
 */

public abstract class FootprintSubCellBase<DataModel> extends BaseControl<DataModel> {

    /** 点击响应事件 */
    protected View.OnClickListener onCellClickListener;

    public FootprintSubCellBase(Context context) {
        super(context);
    }

    /** 设置点击事件 */
    public void setOnCellClickListener(@Nullable View.OnClickListener onCellClickListener) {
        // Null is allowed; the subclasses shown check for it and then ignore the click.
        this.onCellClickListener = onCellClickListener;
    }
}
