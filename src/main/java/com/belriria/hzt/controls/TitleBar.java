/*
 * Inflates a fixed title-bar layout into this RelativeLayout and reads the title and right-button
 * text from XML attributes once, in the constructor. Afterwards it only exposes setters for the
 * title, the three click listeners and the right button's enabled look.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriria.hzt.R;

/**
 * 标题栏: a left (back) button, the title and an optional right button. The title and the right
 * button's text come from the layout (titleBarTitle, titleBarRightButtonText); the right button
 * shows only when it has a text.
 */
public class TitleBar extends RelativeLayout {

    private final TextView leftButton;
    private final TextView titleTextView;
    private final TextView rightButton;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view, so the layout's children become its children and the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.control_titlebar, this, true);
        leftButton = (TextView) findViewById(R.id.left_button);
        titleTextView = (TextView) findViewById(R.id.title_textView);
        rightButton = (TextView) findViewById(R.id.right_button);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // An absent attribute yields null, which leaves the title empty.
        titleTextView.setText(ta.getString(R.styleable.TitleBar_titleBarTitle));
        String rightButtonText = ta.getString(R.styleable.TitleBar_titleBarRightButtonText);
        // Both values are read before recycle, because the TypedArray must not be used after it.
        ta.recycle();
        // The right button is made visible only when the text is non-empty; otherwise its
        // visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(rightButtonText)) {
            rightButton.setText(rightButtonText);
            rightButton.setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
        titleTextView.setOnClickListener(listener);
    }

    public void setRightButtonEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
        // Enabled state and text color change together, so a disabled button looks dimmed as well
        // as ignoring clicks.
        rightButton.setTextColor(getResources().getColor(enabled ? R.color.titlebar_text_color : R.color.titlebar_button_disabled_text_color));
    }
}
