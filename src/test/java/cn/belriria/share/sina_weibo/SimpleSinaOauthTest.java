/*
 * Follows one Sina Weibo sign-in through SimpleSinaOauth: init, oauth from an activity, the
 * sign-in result handed back through onActivityResult, then deauthorize. The token the singleton
 * keeps and its JSON form are checked at each stage, and the JSON form is empty both before
 * sign-in and after deauthorize.
 */
package cn.belriria.share.sina_weibo;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimpleSinaOauthTest {

    private Oauth2AccessToken received;

    @Test
    public void tokenFromSignInIsKeptUntilDeauthorized() throws Exception {
        SimpleSinaOauth.getInstance.init(RuntimeEnvironment.getApplication(), "key", "secret", "http://127.0.0.1/cb", "all");
        // Before any sign-in the kept token's JSON form is the empty string.
        assertEquals("", SimpleSinaOauth.getInstance.getAccessTokenJsonString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleSinaOauth.getInstance.oauth(activity, new SimpleSinaOauth.SinaOauthAsyncResponseListener() {
            @Override public void onBegin() { }
            @Override public void onSuccess(Oauth2AccessToken oauth2AccessToken) { received = oauth2AccessToken; }
            @Override public void onFailure(String failureHint) { }
            @Override public void onCancel() { }
            @Override public void onEnd() { }
        });
        // oauth starts a screen for a result; its request code is read back so the result can be
        // handed in as the activity would pass it.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // The extras carry what the token is built from: uid, access_token and expires_in as a
        // string of seconds.
        Intent result = new Intent().putExtra("uid", "u1").putExtra("access_token", "t1").putExtra("expires_in", "3600");
        SimpleSinaOauth.getInstance.onActivityResult(requestCode, Activity.RESULT_OK, result);

        assertNotNull(received);
        // An expires_in of 3600 s puts the expiry an hour ahead, so the session is valid.
        assertTrue(SimpleSinaOauth.getInstance.getOauth2AccessToken().isSessionValid());
        JSONObject json = new JSONObject(SimpleSinaOauth.getInstance.getAccessTokenJsonString());
        assertEquals("u1", json.getString("uid"));
        assertEquals("t1", json.getString("access_token"));

        SimpleSinaOauth.getInstance.deauthorize();
        // deauthorize drops the kept token: the session is no longer valid and the JSON form is
        // empty again.
        assertFalse(SimpleSinaOauth.getInstance.getOauth2AccessToken().isSessionValid());
        assertEquals("", SimpleSinaOauth.getInstance.getAccessTokenJsonString());
    }
}
