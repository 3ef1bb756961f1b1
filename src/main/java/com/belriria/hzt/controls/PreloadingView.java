/*
 * Covers its area with three states that callers switch: loading shows the progress bar, error
 * shows a message and a refresh button, and hide makes the whole view GONE. isLoading is true only
 * from showLoading() until the next showError() or hide().
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriria.hzt.R;

/**
 * 预加载界面: covers the screen while its first data loads, then hides, or shows the error with a
 * refresh button. A click on the refresh button shows loading again before the listener runs, so
 * the retry's failure lands here too.
 */
public class PreloadingView extends RelativeLayout {

    private final View loadingProgressBar;
    private final View errorLayout;
    private final TextView errorTextView;
    /**
     * Starts false, so a new view reports no load until showLoading() is first called.
     */
    private boolean isLoading;
    private View.OnClickListener refreshButtonOnClickListener;

    public PreloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view itself, so the ids below are found among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.control_preloading_view, this, true);
        setBackgroundColor(getResources().getColor(R.color.preloading_view_background_color));
        // the cover takes the touches so the screen below it stays still
        setClickable(true);
        loadingProgressBar = findViewById(R.id.loading_progressBar);
        errorLayout = findViewById(R.id.error_layout);
        errorTextView = (TextView) findViewById(R.id.error_textView);
        findViewById(R.id.refresh_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before the listener runs, so a listener that fails at once can
                // call showError() and its message is not overwritten.
                showLoading();
                if (refreshButtonOnClickListener != null) {
                    refreshButtonOnClickListener.onClick(v);
                }
            }
        });
    }

    public void showLoading() {
        isLoading = true;
        // The view is made visible again, since hide() may have set it GONE; inside it only the
        // progress bar shows.
        setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
    }

    public void showError(String msg) {
        isLoading = false;
        // The error state hides the progress bar and shows the message with the refresh button,
        // whatever state came before.
        setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        errorTextView.setText(msg);
    }

    public void hide() {
        // hide() leaves the inner progress bar and error layout as they were; the next
        // showLoading() or showError() sets both again.
        isLoading = false;
        setVisibility(GONE);
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The older spelling that some screens call.
     */
    public boolean isLodaing() {
        // Delegates, so both spellings always return the same value.
        return isLoading();
    }

    public void setRefreshButtonOnClickListener(View.OnClickListener listener) {
        this.refreshButtonOnClickListener = listener;
    }
}
