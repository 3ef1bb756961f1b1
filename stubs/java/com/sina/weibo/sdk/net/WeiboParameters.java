// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: the parameters
// of an API request, text values and Bitmaps in the order they are put; AsyncWeiboRunner sends them.
package com.sina.weibo.sdk.net;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
    final Map<String, Object> values = new LinkedHashMap<>();

    public WeiboParameters(String appKey) {
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, Bitmap value) {
        values.put(key, value);
    }
}
