// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: the parameters
// of an API request. The runner reaches no network, so the values are not kept.
package com.sina.weibo.sdk.net;

import android.graphics.Bitmap;

public class WeiboParameters {

    public WeiboParameters(String appKey) {
    }

    public void put(String key, String value) {
    }

    public void put(String key, Bitmap value) {
    }
}
