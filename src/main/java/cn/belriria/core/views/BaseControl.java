/*
 * Lets list and screen code treat any data-bound view the same way. Subclasses are RelativeLayouts
 * that implement bind for their model type, and SimpleViewHolder calls that bind.
 */
package cn.belriria.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout base for controls that take a DataModel through IDataBind. The three constructors
 * let subclasses be built in code or inflated from XML.
 */
public abstract class BaseControl<DataModel> extends RelativeLayout implements IDataBind<DataModel> {

    public BaseControl(Context context) {
        super(context);
    }

    public BaseControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
