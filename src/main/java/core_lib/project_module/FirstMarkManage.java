/*
 * Stores one-time flags as booleans in the private FirstMark preferences file, one key per flag.
 * Each flag reads as true until its setter stores false, and passing true again makes it report
 * "first" once more.
 */
package core_lib.project_module;

import android.content.Context;
import android.content.SharedPreferences;

import cn.belriria.core.utils.ApplicationSingleton;

/**
 * 首次标记 (首次启动App, 首次进入某个页面), 保存在本地, 卸载前一直有效.
 */
public enum FirstMarkManage {

    getInstance;

    private SharedPreferences getSharedPreferences() {
        return ApplicationSingleton.getInstance.getApplication().getSharedPreferences("FirstMark", Context.MODE_PRIVATE);
    }

    private boolean isFirst(String key) {
        // A missing key defaults to true, so a fresh install reports every flag as first.
        return getSharedPreferences().getBoolean(key, true);
    }

    private void setFirst(String key, boolean isFirst) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an isFirst right after the call already sees the new value.
        getSharedPreferences().edit().putBoolean(key, isFirst).apply();
    }

    /** 是否是首次启动App */
    public boolean isFirstStartApp() {
        return isFirst("FirstStartApp");
    }

    public void setFirstStartApp(boolean isFirst) {
        setFirst("FirstStartApp", isFirst);
    }

    /** 是否是首次进入主页面 */
    public boolean isFirstEnterMainActivity() {
        return isFirst("FirstEnterMainActivity");
    }

    public void setFirstEnterMainActivity(boolean isFirst) {
        setFirst("FirstEnterMainActivity", isFirst);
    }

    /** 是否是首次进入明星主页 */
    public boolean isFirstEnterStarHomepageActivity() {
        return isFirst("FirstEnterStarHomepageActivity");
    }

    public void setFirstEnterStarHomepageActivity(boolean isFirst) {
        setFirst("FirstEnterStarHomepageActivity", isFirst);
    }
}
