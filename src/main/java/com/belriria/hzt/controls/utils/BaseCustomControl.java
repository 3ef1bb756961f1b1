package com.belriria.hzt.controls.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout base for controls that take a DataModel through IDataBind. The three constructors
 * let subclasses be built in code or inflated from XML.
 */
public abstract class BaseCustomControl<DataModel> extends RelativeLayout implements IDataBind<DataModel> {

    public BaseCustomControl(Context context) {
        super(context);
    }

    public BaseCustomControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
