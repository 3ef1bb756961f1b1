/*
 * newActivityIntent stores the title and URL as extras keyed by the enum names, and onCreate reads
 * them back. The WebView is created in code, placed in webViewLayout and given a client that
 * drives preloadingView: loading when a page starts, hidden when it finishes, or the error
 * description when it fails. The refresh button reloads the page, and onDestroy detaches and
 * destroys the WebView.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import com.belriria.hzt.controls.PreloadingView;

/**
 * 内置浏览器: shows the web page of a URL under its own title bar; back goes back in the page's
 * history first, close leaves at once.
 */
public class BrowserActivity extends AppCompatActivity {

    public enum IntentExtraKeyEnum {
        Title, Url
    }

    /**
     * Only the context and URL are checked. A null or empty title is accepted and simply shows as
     * blank.
     */
    public static Intent newActivityIntent(Context context, String title, String url) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(url)) {
            throw new SimpleIllegalArgumentException("入参 context | url 为空.");
        }

        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(IntentExtraKeyEnum.Title.name(), title);
        intent.putExtra(IntentExtraKeyEnum.Url.name(), url);
        return intent;
    }

    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.left_button)
    TextView leftButton;
    @BindView(R.id.close_button)
    TextView closeButton;
    @BindView(R.id.right_button)
    TextView rightButton;
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;
    @BindView(R.id.webViewLayout)
    RelativeLayout webViewLayout;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);

        titleTextView.setText(getIntent().getStringExtra(IntentExtraKeyEnum.Title.name()));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created with this Activity as its context and owned here alone. onDestroy detaches it
        // and destroys it.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Lets onPageFinished, which can still run after an error, leave the error showing
            // instead of hiding it.
            private boolean loadFailed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset on every page start, so a reload after an error can hide the preloading
                // view again.
                loadFailed = false;
                preloadingView.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) {
                    preloadingView.hide();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
                preloadingView.showError(description);
            }
        });
        webViewLayout.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        webView.loadUrl(getIntent().getStringExtra(IntentExtraKeyEnum.Url.name()));
    }

    @Override
    public void onBackPressed() {
        // After two links have been followed, back steps through both pages before the Activity
        // closes. The close button skips the history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy is called, and both happen before
        // super.onDestroy.
        webViewLayout.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
