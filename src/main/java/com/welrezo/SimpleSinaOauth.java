/*
 * Runs Weibo OAuth through the SDK's SSO handler and keeps the resulting token in local storage
 * through AccessTokenKeeper, as a single enum instance. oauth either reports a stored valid token
 * at once or starts authorization, and the outcome reaches the caller's listener. Each
 * authorization callback clears the handler again. While the handler exists, the activity that
 * started authorization must forward its onActivityResult here. Other classes read the stored
 * token through isSessionValid and getOauth2AccessToken, and getAccessTokenJsonString serializes
 * it.
 */
package com.welrezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import cn.belriria.core.utils.ApplicationSingleton;
import core_lib.toolutils.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public enum  SimpleSinaOauth {
    getInstance;
    private final String TAG = getClass().getSimpleName();
    /** 微博 Web 授权类，提供登录等功能  */
    private SsoHandler mSsoHandler;
    /**
     * SSO 授权信息实体
     */
    private AuthInfo mAuthInfo;

    public void init(Context context){
        //重置缓存信息
        AccessTokenKeeper.clear(context);
    }

    /**
     * A new AuthInfo and SsoHandler are built on every call, replacing any left from an earlier
     * call. The listener may be null, in which case results are dropped.
     */
    public void oauth(final Activity activity,final SinaOauthAsyncResponseListener oauthAsyncResponseListener){
        mAuthInfo = new AuthInfo(activity, "YOUR_SINA_APP_KEY", "http://sns.whalecloud.com/sina2/callback", "follow_app_official_microblog");
        // 初始化 SsoHandler
        mSsoHandler = new SsoHandler(activity, mAuthInfo);
        // A valid stored token skips authorization and the listener gets that token at once. The
        // handler stays set here, since reset runs only from the authorization callbacks.
        if (isSessionValid()) {
            if (oauthAsyncResponseListener != null) {
                oauthAsyncResponseListener.onSuccess(getOauth2AccessToken());
            }
        } else {
            mSsoHandler.authorize(new WeiboAuthListener() {

                @Override
                public void onComplete(Bundle values) {
                    DebugLog.e(TAG,"授权完成. " + (values != null ? values.keySet().toString() : "服务器没有返回任何数据!!!") );
                    // 从 Bundle 中解析 Token
                    Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
                    // The token is saved only when parsing produced one that is still valid.
                    // Otherwise the failure message carries the returned "code" value, or null
                    // when the Bundle was null.
                    if (null != mAccessToken && mAccessToken.isSessionValid()) {
                        // 保存 Token 到 SharedPreferences
                        AccessTokenKeeper.writeAccessToken(activity, mAccessToken);
                        if(oauthAsyncResponseListener != null){
                            oauthAsyncResponseListener.onSuccess(mAccessToken);
                        }
                    } else {
                        // 以下几种情况，您会收到 Code：
                        // 1. 当您未在平台上注册的应用程序的包名与签名时；
                        // 2. 当您注册的应用程序包名与签名不正确时；
                        // 3. 当您在平台上注册的包名和签名与您当前测试的应用的包名和签名不匹配时。
                        String code = values != null ? values.getString("code") : null;
                        if(oauthAsyncResponseListener != null) {
                            oauthAsyncResponseListener.onFailure("授权失败(" + code + ")");
                        }
                    }
                    // reset runs after every outcome, so a later onActivityResult no longer
                    // reaches this handler.
                    reset();
                }

                @Override
                public void onCancel() {
                    if(oauthAsyncResponseListener != null) {
                        oauthAsyncResponseListener.onCancel();
                    }
                    reset();
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    if(oauthAsyncResponseListener != null) {
                        oauthAsyncResponseListener.onFailure(e.getMessage());
                    }
                    reset();
                }
            });
        }
    }

    /**
     * Forwards the result only while a handler from oauth is held; after reset the call does
     * nothing, yet it returns true either way.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResults
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        return true;
    }

    private void reset(){
        mAuthInfo = null;
        mSsoHandler = null;
    }

    public void  deauthorize(){
        reset();
        // 清空本地保存的授权信息。
        AccessTokenKeeper.clear(ApplicationSingleton.getInstance.getApplication());
    }

    /**
     * Reads the stored token anew on each call, so a token written by the callback or cleared by
     * deauthorize is seen at once.
     */
    public boolean isSessionValid() {
        return getOauth2AccessToken().isSessionValid();
    }

    public Oauth2AccessToken getOauth2AccessToken(){
        return AccessTokenKeeper.readAccessToken(ApplicationSingleton.getInstance.getApplication());
    }

    /**
     * Returns an empty string when there is no valid session. Otherwise it returns a JSON object
     * with the keys uid, access_token, expires_in, refresh_token and phone_num, where expires_in
     * is getExpiresTime turned into a string.
     */
    public String getAccessTokenJsonString(){
        String authJsonString = "";
        if (isSessionValid()) {
            Oauth2AccessToken oauth2AccessToken = getOauth2AccessToken();
            Map<String, String> authInfoMap = new HashMap<>();
            authInfoMap.put("uid", oauth2AccessToken.getUid());
            authInfoMap.put("access_token", oauth2AccessToken.getToken());
            authInfoMap.put("expires_in", oauth2AccessToken.getExpiresTime() + "");
            authInfoMap.put("refresh_token", oauth2AccessToken.getRefreshToken());
            authInfoMap.put("phone_num",oauth2AccessToken.getPhoneNum());
            JSONObject jsonObject = new JSONObject(authInfoMap);
            authJsonString = jsonObject.toString();
        }
        return authJsonString;
    }

    /**
     * Each outcome path in oauth calls one of these methods, and only when a listener was given.
     */
    public interface SinaOauthAsyncResponseListener {
        /**
         * 授权成功
         * @param oauth2AccessToken oauth2 认证信息
         */
        void onSuccess(Oauth2AccessToken oauth2AccessToken);
        /**
         * 授权失败
         * @param failureMessage 失败信息
         */
        void onFailure(String failureMessage);
        /**
         * 用户取消了授权
         */
        void onCancel();
    }
}
