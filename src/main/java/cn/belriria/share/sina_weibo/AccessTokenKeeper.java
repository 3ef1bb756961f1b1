/*
 * Saves, restores and clears one Weibo OAuth token in a private SharedPreferences file.
 * readAccessToken rebuilds a token from the stored keys, using empty strings and zero when nothing
 * was saved.
 */
package cn.belriria.share.sina_weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 新浪微博 access token 的本地保存 (SharedPreferences).
 */
final class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "cn_belriria_share_sina_weibo";

    private AccessTokenKeeper() {
    }

    static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // The "expires_in" key holds the absolute expiry time from getExpiresTime, and
        // readAccessToken restores it with setExpiresTime. apply writes asynchronously, but a read
        // right after still sees the in-memory values.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken())
                .putString("phone_num", token.getPhoneNum())
                .putLong("expires_in", token.getExpiresTime())
                .apply();
    }

    /**
     * 没有保存过时返回一个无效的 token (isSessionValid 为 false).
     */
    static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setRefreshToken(pref.getString("refresh_token", ""));
        token.setPhoneNum(pref.getString("phone_num", ""));
        // An expiry of 0 lies in the past, which is why an unsaved token is never valid.
        token.setExpiresTime(pref.getLong("expires_in", 0));
        return token;
    }

    static void clear(Context context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
