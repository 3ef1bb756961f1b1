/*
 * Opens BrowserActivity the way the app does, through AppRouter's builder from a plain host
 * activity. The captured intent is then started as the browser, and the title and URL given to the
 * builder must reach its title view and its web view.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvibex.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browser that AppRouter.gotoBrowserActivity opens loads its URL under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void theRoutedBrowserLoadsItsUrlUnderItsTitle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppRouter.gotoBrowserActivity().withTitle("用户协议").withUrl("http://127.0.0.1:8100/webpage/user_agreement.html").navigation(host);
        // navigation only records the start on the host's shadow; the browser is built from that
        // intent by hand.
        Intent intent = shadowOf(host).getNextStartedActivity();

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.title_textView)).getText().toString());
        // The WebView has no id of its own and is found as the first child of webViewLayout.
        WebView webView = (WebView) ((RelativeLayout) browser.findViewById(R.id.webViewLayout)).getChildAt(0);
        assertEquals("http://127.0.0.1:8100/webpage/user_agreement.html", shadowOf(webView).getLastLoadedUrl());
    }
}
