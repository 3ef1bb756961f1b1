// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: single sign-on
// through the Weibo client. authorize() asks the client's SSO activity for a result; the result
// that comes back through authorizeCallBack() answers the listener: RESULT_OK with its extras
// (uid, access_token, expires_in, ...) as onComplete, anything else as onCancel. Without the
// client it answers onWeiboException. No network is reached.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    private static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent().setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity")
                .putExtras(authInfo.getAuthBundle());
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SSO_AUTH);
        } catch (ActivityNotFoundException e) {
            this.listener = null;
            listener.onWeiboException(new WeiboException("微博客户端未安装"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        WeiboAuthListener l = listener;
        listener = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            l.onComplete(data.getExtras());
        } else {
            l.onCancel();
        }
    }
}
