// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: runs Weibo API
// requests. It reaches no network: every request fails with a WeiboException, the asynchronous
// form on the main thread after the call returns, as the SDK delivers its results.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public String request(String url, WeiboParameters params, String httpMethod) {
        throw new WeiboException("no network: " + httpMethod + " " + url);
    }

    public void requestAsync(final String url, WeiboParameters params, final String httpMethod, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("no network: " + httpMethod + " " + url));
            }
        });
    }
}
