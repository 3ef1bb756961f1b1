/*
 * Plain holder for a theme definition: four metadata strings plus a string-to-string map for the
 * theme body. isValid checks only the metadata, and getThemeBody never returns null.
 */
package cn.belriria.thememanage;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

// 主题配置文件模板类
public class BelriRiaThemeConfig {
    private String              themeVersion;
    private String              themeCreateDate;
    private String              themeApp;
    private String              themePlatform;
    /**
     * Starts empty, and the getter recreates it if it is null, so callers can always add entries.
     */
    private Map<String, String> themeBody = new HashMap<>();

    public String getThemeVersion() {
        return themeVersion;
    }

    public String getThemeCreateDate() {
        return themeCreateDate;
    }

    public String getThemeApp() {
        return themeApp;
    }

    public String getThemePlatform() {
        return themePlatform;
    }

    public Map<String, String> getThemeBody() {
        if (themeBody == null) {
            themeBody = new HashMap<>();
        }
        return themeBody;
    }

    @Override
    public String toString() {
        return "BelriRiaThemeConfig{" +
                "themeVersion='" + themeVersion + '\'' +
                ", themeCreateDate='" + themeCreateDate + '\'' +
                ", themeApp='" + themeApp + '\'' +
                ", themePlatform='" + themePlatform + '\'' +
                ", themeBody=" + themeBody +
                '}';
    }

    /**
     * Every one of the four metadata strings must be non-null and non-empty; for example, an empty
     * themeApp makes it false. The body map is not checked, so an empty body still counts as
     * valid.
     */
    public boolean isValid(){
        boolean valid = true;
        valid &= !TextUtils.isEmpty(themeVersion);
        valid &= !TextUtils.isEmpty(themeCreateDate);
        valid &= !TextUtils.isEmpty(themeApp);
        valid &= !TextUtils.isEmpty(themePlatform);

        return valid;
    }
}
