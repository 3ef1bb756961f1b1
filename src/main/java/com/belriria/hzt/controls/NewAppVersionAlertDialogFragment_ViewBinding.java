/*
 * Connects the dialog fragment's four TextView fields to views found in a given root view, and
 * clears them again. The constructor must run after that root view exists, and each instance can
 * be unbound only once.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class NewAppVersionAlertDialogFragment_ViewBinding implements Unbinder {
    private NewAppVersionAlertDialogFragment target;

    /**
     * Each lookup fails at once, naming the quoted field, if the id is missing from source or the
     * view is not a TextView. A layout change therefore shows up here rather than as a null later
     * on.
     */
    @UiThread
    public NewAppVersionAlertDialogFragment_ViewBinding(NewAppVersionAlertDialogFragment target,
            View source) {
        this.target = target;

        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
        target.upgradeButton = Utils.findRequiredViewAsType(source, R.id.upgrade_button, "field 'upgradeButton'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then nulled, so a second unbind reaches the guard and throws
        // instead of clearing the fields again.
        NewAppVersionAlertDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionName = null;
        target.contentTextView = null;
        target.upgradeButton = null;
        target.cancelButton = null;
    }
}
