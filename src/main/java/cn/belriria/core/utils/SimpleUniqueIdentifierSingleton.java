/*
 * Returns ANDROID_ID when the system provides one. Otherwise it returns a random UUID that is
 * stored once in private preferences and reused afterwards.
 */
package cn.belriria.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识: ANDROID_ID, 没有时生成一个并保存下来.
 */
public final class SimpleUniqueIdentifierSingleton {

    private SimpleUniqueIdentifierSingleton() {
    }

    public static String getDeviceUniqueIdentifierString(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences("SimpleUniqueIdentifier", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        // Only the first fallback call creates the UUID. apply writes asynchronously, and clearing
        // app data yields a new UUID.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
