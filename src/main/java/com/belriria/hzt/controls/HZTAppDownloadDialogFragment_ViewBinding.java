/*
 * Binds the progress bar, the percentage text and the site-link text of
 * HZTAppDownloadDialogFragment from the fragment's inflated view. ButterKnife.bind(this, view) in
 * onCreateView reaches it. unbind() clears the three fields and throws if it runs twice, so the
 * fragment must release its Unbinder only once per view.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class HZTAppDownloadDialogFragment_ViewBinding implements Unbinder {
    private HZTAppDownloadDialogFragment target;

    @UiThread
    public HZTAppDownloadDialogFragment_ViewBinding(HZTAppDownloadDialogFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.size_textView, "field 'sizeTextView'", TextView.class);
        target.guanwangTextView = Utils.findRequiredViewAsType(source, R.id.guanwang_textView, "field 'guanwangTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HZTAppDownloadDialogFragment target = this.target;
        // A null target means this binding was already cleared by an earlier unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.sizeTextView = null;
        target.guanwangTextView = null;
    }
}
