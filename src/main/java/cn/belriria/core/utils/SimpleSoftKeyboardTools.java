/*
 * Hides the soft keyboard of the window that holds the given EditText, and does nothing if the
 * input method service is unavailable.
 */
package cn.belriria.core.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具.
 */
public final class SimpleSoftKeyboardTools {

    private SimpleSoftKeyboardTools() {
    }

    public static void closeSoftKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 0 hides the keyboard however it was shown.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
