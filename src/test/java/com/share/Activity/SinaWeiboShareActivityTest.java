/*
 * Runs SinaWeiboShareActivity end to end under Robolectric. The Weibo API base is pointed at the
 * ScreenServer rule's local server, SimpleSinaOauth is initialised, and the activity is started
 * with an intent that carries a text, a link and an 8×8 bitmap. The activity first asks the Weibo
 * client to sign in through startActivityForResult. The test answers with a uid, a token and an
 * expiry, then waits until the activity finishes. Last, it checks the success toast and the
 * multipart upload that the server recorded.
 */
package com.share.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.belriria.hzt.ScreenServer;
import com.share.Private.ShareModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.belriria.share.sina_weibo.SimpleSinaOauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A share to Sina Weibo: once the Weibo client has signed the user in, the text, link and picture
 * are posted to the Weibo API (here the loopback server) and the share ends in "分享成功".
 */
@RunWith(RobolectricTestRunner.class)
public class SinaWeiboShareActivityTest {

    @Rule
    public final ScreenServer screen = new ScreenServer();

    @Test
    public void afterSignInTheTextAndPictureArePostedAndTheShareSucceeds() throws Exception {
        // Set before the activity is built, so the upload reaches the rule's server, where
        // screen.requests can read it back.
        System.setProperty("weibo.api.url", "http://127.0.0.1:" + screen.server.getPort());
        SimpleSinaOauth.getInstance.init(screen.app, "key", "secret", "http://127.0.0.1/cb", "all");
        ShareModel shareModel = new ShareModel();
        shareModel.setText("这些图片好漂亮");
        shareModel.setTargetUrl("http://127.0.0.1/s1");
        shareModel.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        final SinaWeiboShareActivity activity = Robolectric.buildActivity(SinaWeiboShareActivity.class,
                SinaWeiboShareActivity.newActivityIntent(screen.app, shareModel)).setup().get();

        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.sina.weibo", signIn.intent.getComponent().getPackageName());
        // Delivers the sign-in result to the activity; the token t1 is what the later upload must
        // carry.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("uid", "u1").putExtra("access_token", "t1").putExtra("expires_in", "3600"));
        // The share has not ended when receiveResult returns, so the looper is run until the
        // activity calls finish; only then are the toast and the request checked.
        ScreenServer.idleUntil(() -> activity.isFinishing());

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        String sent = screen.requests("2/statuses/upload.json").get(0);
        // Passing sent as the assertion message prints the whole body if anything is missing. The
        // text and the URL must be joined by one space, and the picture must go as a multipart
        // part named pic with a PNG content type.
        assertTrue(sent, sent.contains("这些图片好漂亮 http://127.0.0.1/s1") && sent.contains("t1")
                && sent.contains("name=\"pic\"; filename=") && sent.contains("Content-Type: image/png"));
    }
}
