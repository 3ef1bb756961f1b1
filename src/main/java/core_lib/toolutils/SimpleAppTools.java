/*
 * Static helpers that read package and manifest data for the running app through the application
 * held by ApplicationSingleton. The version name, version code and package name come from the
 * package manager. The DEBUG_MODE and UMENG_CHANNEL values come from manifest meta-data.
 * getUserAgent joins the version name with device build fields into one string. Every method needs
 * that singleton to already hold an application.
 */
package core_lib.toolutils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.DebugLog;

/**
 * APP 配置静态类.
 */
public final class SimpleAppTools {

    /**
     * Throwing here also stops an instance being made through reflection.
     */
    private SimpleAppTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    public static String getVersionName() {
        String versionName = null;
        try {
            PackageManager manager = ApplicationSingleton.getInstance.getApplication().getPackageManager();
            PackageInfo info = manager
                    .getPackageInfo(ApplicationSingleton.getInstance.getApplication().getPackageName(),
                            0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode() {
        PackageManager manager = ApplicationSingleton.getInstance.getApplication().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = manager.getPackageInfo(ApplicationSingleton.getInstance.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionCode;
    }

    public static String getPackageName() {
        // This is the same package name the other helpers pass to the package manager.
        return ApplicationSingleton.getInstance.getApplication().getPackageName();
    }

    public static boolean isDebugMode() {
        boolean isDebugMode = false;
        try {
            // The GET_META_DATA flag is needed for the package manager to fill in metaData.
            ApplicationInfo appInfo = ApplicationSingleton.getInstance.getApplication().getPackageManager()
                    .getApplicationInfo(ApplicationSingleton.getInstance.getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getBoolean returns false when the key is absent, and a failed lookup also
            // leaves false.
            isDebugMode = appInfo.metaData.getBoolean("DEBUG_MODE");
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.e(SimpleAppTools.class.getSimpleName(), e.getLocalizedMessage());
        }
        return isDebugMode;
    }

    /**
     * 获取 user agent .
     *
     * @return 网络库 user agent 数据.
     */
    public static synchronized String getUserAgent() {
        /**
         * MARK 拼接区域.
         */
        final String BUNDLE_NAME = "belriria_hzt";

        // If getVersionName failed this is null, and string concatenation then writes it as null.
        final String VERSION = getVersionName();

        final String PLATFORM_HARDWARE = Build.MODEL
                + Build.VERSION.RELEASE;

        final String PLATFORM_OS_VERSION = "Android"
                + Build.VERSION.RELEASE;

        /**
         * 拼接的 user agent 最终数据.
         */
        final String SPACE = "_";
        // For example, version 1.2, model M1 and release 9 give belriria_hzt_1.2_M19_Android9.
        // Model and release have no separator between them, and the bundle name itself contains
        // one, so the result cannot be split cleanly on the underscore.
        final String USER_AGENT = BUNDLE_NAME + SPACE + VERSION + SPACE
                + PLATFORM_HARDWARE + SPACE + PLATFORM_OS_VERSION;
        return USER_AGENT;
    }

    public static String getUmengChannel() {
        String meta = "";
        try {
            ApplicationInfo appInfo = ApplicationSingleton.getInstance.getApplication().getPackageManager()
                    .getApplicationInfo(ApplicationSingleton.getInstance.getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            // The empty-string default survives only when the lookup throws; a missing key makes
            // Bundle.getString return null.
            meta = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.e(SimpleAppTools.class.getSimpleName(), e.getLocalizedMessage());
        }
        return meta;
    }

}
