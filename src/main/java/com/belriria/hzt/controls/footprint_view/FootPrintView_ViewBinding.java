/*
 * Fills FootPrintView's footPrintLayout field from its inflated layout and clears it again. The
 * lookup is required, so a layout without the id makes construction fail.
 */
package com.belriria.hzt.controls.footprint_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class FootPrintView_ViewBinding implements Unbinder {
    private FootPrintView target;

    @UiThread
    public FootPrintView_ViewBinding(FootPrintView target) {
        // Makes the view its own source, so control_footprint_view must already be inflated into
        // it.
        this(target, target);
    }

    @UiThread
    public FootPrintView_ViewBinding(FootPrintView target, View source) {
        this.target = target;

        target.footPrintLayout = Utils.findRequiredViewAsType(source, R.id.footPrint_layout, "field 'footPrintLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FootPrintView target = this.target;
        // A second call to unbind throws here, because the target reference was cleared by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.footPrintLayout = null;
    }
}
