/*
 * Keeps one modal progress dialog per context in a static map. show creates the dialog on first
 * use and shows it if it is hidden. dismiss hides it if it is showing. destroy hides it and drops
 * the map entry. Each context's entry stays in the map until destroy is called for it.
 */
package com.tools;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One modal progress dialog per screen: show and dismiss may be called any number of times;
 * destroy drops the screen's dialog when the screen goes away.
 */
public class SimpleProgressDialogTools {

    /**
     * Keyed by the context itself, so the map holds every context that called show until that
     * context calls destroy.
     */
    private static final Map<Context, ProgressDialog> progressDialogs = new HashMap<>();

    public static void show(Context context) {
        ProgressDialog progressDialog = progressDialogs.get(context);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("请稍候...");
            // The dialog cannot be cancelled with back, so only dismiss or destroy closes it.
            progressDialog.setCancelable(false);
            progressDialogs.put(context, progressDialog);
        }
        // Calling show repeatedly shows the dialog only once.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void dismiss(Context context) {
        ProgressDialog progressDialog = progressDialogs.get(context);
        // Does nothing for a context that never called show, or whose dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses before removing. After the entry is removed, dismiss can no longer reach the
     * dialog.
     */
    public static void destroy(Context context) {
        dismiss(context);
        progressDialogs.remove(context);
    }
}
