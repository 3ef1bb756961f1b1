/*
 * Enum singleton that holds Weibo app credentials and runs the OAuth flow for an activity. init
 * must run first, because the stored token is read and cleared through the context it saves. oauth
 * reuses the stored token when the server reports more than ten minutes of life left; otherwise it
 * starts SSO authorization through a per-call SsoHandler. The calling activity must forward
 * onActivityResult here so that handler receives the SSO result. Outcomes reach the caller through
 * SinaOauthAsyncResponseListener, and the handler is dropped once authorization finishes.
 */
package cn.belriria.share.sina_weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

import cn.belriria.core.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public enum SimpleSinaOauth {
    getInstance;

    /**
     * Set only by init; oauth reads appKey, redirectUrl and scope each time it builds an AuthInfo.
     */
    private String appKey;
    private String appSecret;
    private String redirectUrl;
    private String scope;

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getScope() {
        return scope;
    }

    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;
    /**
     * Used for every token read and clear, so it must hold the context passed to init.
     */
    private Context context;
    private final String TAG = getClass().getSimpleName();

    public void init(Context context, String appKey, String appSecret, String redirectUrl, String scope){
        this.context = context;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public void oauth(final Activity activity, final SinaOauthAsyncResponseListener oauthAsyncResponseListener){
        // A fresh AuthInfo and SsoHandler are built on every call; authorize and onActivityResult
        // both depend on mSsoHandler being set here.
        mAuthInfo = new AuthInfo(activity, appKey, redirectUrl, scope);
        mSsoHandler = new SsoHandler(activity, mAuthInfo);
        Oauth2AccessToken accessToken = getOauth2AccessToken();
        // An invalid stored token skips the remote check and goes straight to interactive
        // authorization.
        if (!accessToken.isSessionValid()) {
            authorize(activity, oauthAsyncResponseListener);
        } else {
            WeiboParameters params = new WeiboParameters(appKey);
            params.put("access_token", accessToken.getToken());
            // Asks the server how much lifetime the stored token has left before reusing it; any
            // request error falls back to authorize.
            new AsyncWeiboRunner(activity).requestAsync("https://api.weibo.com/oauth2/get_token_info", params, "POST", new RequestListener() {
                @Override
                public void onComplete(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        long expire_in = jsonObject.getLong("expire_in");
                        // Tokens with under 600 seconds left are treated as expired: expire_in 300
                        // throws and reauthorizes, while 3600 reports the stored token. A missing
                        // key or bad JSON also lands in the catch and reauthorizes.
                        if(expire_in < 10L * 60L) throw new Exception("授权过期");
                        if(oauthAsyncResponseListener != null){
                            oauthAsyncResponseListener.onSuccess(getOauth2AccessToken());
                            oauthAsyncResponseListener.onEnd();
                        }
                    } catch (Exception e) {
                        authorize(activity, oauthAsyncResponseListener);
                    }
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    authorize(activity, oauthAsyncResponseListener);
                }
            });
        }
        // Runs once per call, after the remote check or authorization has been started, not after
        // it finishes.
        if(oauthAsyncResponseListener != null) oauthAsyncResponseListener.onBegin();
    }

    /**
     * OpenApi调用授权
     */
    private void authorize(final Activity activity, final SinaOauthAsyncResponseListener oauthAsyncResponseListener) {
        mSsoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                DebugLog.e(TAG, "授权完成. " + (values != null ? values.toString() : "服务器没有返回任何数据!!!"));
                // Only a parsed, session-valid token is saved and reported; anything else becomes
                // a failure.
                Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
                if (accessToken != null && accessToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(activity, accessToken);
                    if(oauthAsyncResponseListener != null){
                        oauthAsyncResponseListener.onSuccess(accessToken);
                        oauthAsyncResponseListener.onEnd();
                    }
                } else {
                    // With no bundle, code is null and the hint reads "授权失败(null)".
                    String code = values != null ? values.getString("code") : null;
                    if(oauthAsyncResponseListener != null){
                        oauthAsyncResponseListener.onFailure("授权失败(" + code + ")");
                        oauthAsyncResponseListener.onEnd();
                    }
                }
                // Each of the three outcomes clears the handler, so a later onActivityResult does
                // nothing.
                reset();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                if(oauthAsyncResponseListener != null) {
                    oauthAsyncResponseListener.onFailure(e.getMessage());
                    oauthAsyncResponseListener.onEnd();
                }
                reset();
            }

            @Override
            public void onCancel() {
                if(oauthAsyncResponseListener != null) {
                    oauthAsyncResponseListener.onCancel();
                    oauthAsyncResponseListener.onEnd();
                }
                reset();
            }
        });
    }

    /**
     * @see {@link Activity#onActivityResult}
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if(mSsoHandler != null) {
            // Does nothing if no authorization is pending or reset already ran.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Returns true whether or not a handler was present.
        return true;
    }

    private void reset(){
        mAuthInfo = null;
        mSsoHandler = null;
    }

    /**
     * Drops any pending handler and erases the saved token, so the next oauth call has to
     * authorize again.
     */
    public void deauthorize(){
        reset();
        AccessTokenKeeper.clear(context);
    }

    public Oauth2AccessToken getOauth2AccessToken(){
        return AccessTokenKeeper.readAccessToken(context);
    }

    public String getAccessTokenJsonString(){
        // Stays an empty string when the saved session is invalid.
        String output = "";
        Oauth2AccessToken oauth2AccessToken = getOauth2AccessToken();
        if (oauth2AccessToken.isSessionValid()) {
            Map<String, String> data = new HashMap<>();
            data.put("uid", oauth2AccessToken.getUid());
            data.put("access_token", oauth2AccessToken.getToken());
            // Stores the value from getExpiresTime, converted to a string, under the expires_in
            // key.
            data.put("expires_in", "" + oauth2AccessToken.getExpiresTime());
            data.put("refresh_token", oauth2AccessToken.getRefreshToken());
            data.put("phone_num", oauth2AccessToken.getPhoneNum());
            JSONObject jsonObject = new JSONObject(data);
            output = jsonObject.toString();
        }
        return output;
    }

    /**
     * In the shown code each onSuccess, onFailure or onCancel call is followed by onEnd, and
     * onBegin fires once per oauth call.
     */
    public interface SinaOauthAsyncResponseListener {
        void onBegin();
        void onSuccess(Oauth2AccessToken oauth2AccessToken);
        void onFailure(String failureHint);
        void onCancel();
        void onEnd();
    }
}
