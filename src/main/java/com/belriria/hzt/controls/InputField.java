/*
 * Builds one PopupWindow holding an EditText and a submit button once, then reuses it for every
 * show(). show() sets the hint, the target and the listener, then shows the popup at the bottom of
 * the activity's decor view. The submit button hands the trimmed text to whichever listener the
 * latest show() set. The caller closes the popup with dismissForSubmitSuccess() once its submit
 * has worked.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belriria.hzt.R;

/**
 * 输入框: a one-line editor with a submit button that pops up at the bottom of the screen. The
 * text typed for a target stays while the field is shown again for the same target, and is
 * cleared once a submit for it succeeds.
 */
public class InputField {

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final EditText inputEditText;
    private String targetId;
    private OnSubmitButtonClickListener onSubmitButtonClickListener;

    public InputField(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.control_input_field, null);
        inputEditText = (EditText) contentView.findViewById(R.id.input_editText);
        contentView.findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and no listener
                // runs. The popup stays open either way.
                String text = inputEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(text) && onSubmitButtonClickListener != null) {
                    onSubmitButtonClickListener.onSubmitButtonClick(text);
                }
            }
        });
        // The last argument makes the popup focusable, which the EditText needs to receive typing
        // and the soft keyboard.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // STATE_VISIBLE opens the keyboard when the popup shows, and ADJUST_RESIZE lets the window
        // shrink so the field stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void show(String hint, String targetId, OnSubmitButtonClickListener listener) {
        // TextUtils.equals treats two nulls as equal. Example: show for "a" and type, show for "a"
        // again and the draft stays; show for "b" clears it, and a later show for "a" also starts
        // empty.
        if (!TextUtils.equals(this.targetId, targetId)) {
            inputEditText.setText("");
        }
        this.targetId = targetId;
        this.onSubmitButtonClickListener = listener;
        inputEditText.setHint(hint);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        inputEditText.requestFocus();
    }

    /**
     * The field is cleared and targetId is reset, so the next show() starts empty whatever its
     * target.
     */
    public void dismissForSubmitSuccess() {
        inputEditText.setText("");
        targetId = null;
        popupWindow.dismiss();
    }

    public interface OnSubmitButtonClickListener {
        void onSubmitButtonClick(String text);
    }
}
