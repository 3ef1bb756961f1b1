/*
 * Keeps OkHttp cookies across app restarts in a private SharedPreferences file. Each cookie is one
 * entry, stored as a JSON string of its fields. addCookie writes or removes an entry, getCookies
 * rebuilds Cookie objects from every entry that parses and has not expired, and clear empties the
 * file. Writes use apply, so they are committed asynchronously.
 */
package cn.belriria.core.sybelia.http_engine.ok_http;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * 保存在 SharedPreferences 中的 Cookie, 应用重启后仍然有效.
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "OkHttpCookiePrefs";

    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 同名 (同域名, 同路径) 的 Cookie 会被替换, 已过期的会被删除.
     */
    public void addCookie(Cookie cookie) {
        // The key joins the name, "@", the domain and then the path with no separator between the
        // last two. The same name from another domain or path gets its own entry.
        String key = cookie.name() + "@" + cookie.domain() + cookie.path();
        // An expired cookie deletes the stored entry under its key, which lets a server remove a
        // cookie by sending a past expiry.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookiePrefs.edit().remove(key).apply();
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
            cookiePrefs.edit().putString(key, json.toString()).apply();
        } catch (JSONException e) {
            // On a JSON error nothing is saved and any older entry under the key stays.
            e.printStackTrace();
        }
    }

    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            try {
                // A value that is not a String, or text that is not a complete JSON cookie, throws
                // here; the catch below skips that entry.
                JSONObject json = new JSONObject((String) entry.getValue());
                // Expired entries are skipped but stay stored until addCookie sees the same key
                // expired or clear runs.
                if (json.getLong("expiresAt") < System.currentTimeMillis()) {
                    continue;
                }
                Cookie.Builder builder = new Cookie.Builder()
                        .name(json.getString("name"))
                        .value(json.getString("value"))
                        .expiresAt(json.getLong("expiresAt"))
                        .path(json.getString("path"));
                // A host-only cookie is rebuilt with hostOnlyDomain, so it matches only that exact
                // host, as when it was received.
                if (json.getBoolean("hostOnly")) {
                    builder.hostOnlyDomain(json.getString("domain"));
                } else {
                    builder.domain(json.getString("domain"));
                }
                if (json.getBoolean("secure")) {
                    builder.secure();
                }
                if (json.getBoolean("httpOnly")) {
                    builder.httpOnly();
                }
                cookies.add(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cookies;
    }

    public void clear() {
        cookiePrefs.edit().clear().apply();
    }
}
