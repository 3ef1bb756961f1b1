// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: the app's key,
// redirect and scope, sent with an authorization request.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

public class AuthInfo {
    private final Bundle authBundle = new Bundle();

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        authBundle.putString("appKey", appKey);
        authBundle.putString("redirectUri", redirectUrl);
        authBundle.putString("scope", scope);
    }

    public Bundle getAuthBundle() {
        return authBundle;
    }
}
