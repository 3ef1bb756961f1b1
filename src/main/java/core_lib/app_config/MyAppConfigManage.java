/*
 * Holds the app's one AppConfig. init fills it from the caller's flags and the installed package's
 * version, and every later getAppConfig call returns that same object.
 */
package core_lib.app_config;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.belriria.core.utils.AppConfig;

/**
 * App 配置管理: 启动时 init, 之后从 getAppConfig() 读取.
 */
public enum MyAppConfigManage {
    getInstance;

    private final AppConfig appConfig = new AppConfig();

    public void init(Application application, boolean logIsOpen, boolean isTestLine, AppConfig.TestLineType testLineType, String channel) {
        appConfig.setLogIsOpen(logIsOpen);
        appConfig.setUseTestLine(isTestLine);
        appConfig.setTestLineType(testLineType);
        appConfig.setChannel(channel);
        // The version name and code come from the installed package of the given application.
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            appConfig.setAppVersionName(packageInfo.versionName);
            appConfig.setAppVersionCode(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, only the stack trace is printed. The version fields are
            // then left as they were, and the flags set above stay in place.
            e.printStackTrace();
        }
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }
}
