/*
 * Builds the File paths of the app's local cache directories under one root, which init sets to
 * the external files directory plus the app name. Each path method builds a new File from rootDir
 * at call time, so a call made before init gives a path relative to the working directory.
 */
package core_lib.global_data_cache;

import java.io.File;

import cn.belriria.core.utils.ApplicationSingleton;

/**
 * 本地缓存目录, 都在 App 的外部存储目录下的 appName 目录中. 使用前先 init, 再 createLocalCacheDirectories.
 */
public final class LocalCacheDataPathConstantTools {

    private LocalCacheDataPathConstantTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    private static File rootDir;

    public static void init(String appName) {
        // getExternalFilesDir(null) returns null when external storage is unavailable, and new
        // File(null, appName) then gives only the relative path appName.
        rootDir = new File(ApplicationSingleton.getInstance.getApplication().getExternalFilesDir(null), appName);
    }

    /**
     * mkdirs also creates rootDir and leaves folders that already exist alone. The theme directory
     * is not in this list, so this method does not create it.
     */
    public static void createLocalCacheDirectories() {
        for (File dir : new File[]{HDImageCachePathInSDCard(), thumbnailCachePathInSDCard(), apkDownloadDirCachePathInSDCard(),
                newVersionAppDirCachePathInSDCard(), promotionAppsDirCachePathInSDCard(), appAdCachePathInSDCard(),
                appLaunchAdCachePathInSDCard(), localCacheAreaDatabaseRootPathInSDCard(), postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard()}) {
            dir.mkdirs();
        }
    }

    /** 高清图片 (用户保存的大图) */
    public static File HDImageCachePathInSDCard() {
        // Example: a root of <files>/<appName> gives <files>/<appName>/HDImage. This call only
        // builds the path and creates nothing on disk.
        return new File(rootDir, "HDImage");
    }

    /** 本地相册的缩略图 */
    public static File thumbnailCachePathInSDCard() {
        return new File(rootDir, "Thumbnail");
    }

    /** apk 下载 */
    public static File apkDownloadDirCachePathInSDCard() {
        return new File(rootDir, "ApkDownload");
    }

    /** 本 App 的新版本 apk */
    public static File newVersionAppDirCachePathInSDCard() {
        return new File(rootDir, "NewVersionApp");
    }

    /** 推广的 App */
    public static File promotionAppsDirCachePathInSDCard() {
        return new File(rootDir, "PromotionApps");
    }

    /** 广告 */
    public static File appAdCachePathInSDCard() {
        return new File(rootDir, "AppAd");
    }

    /** 启动广告 */
    public static File appLaunchAdCachePathInSDCard() {
        return new File(rootDir, "AppLaunchAd");
    }

    /** 行政区域数据库 */
    public static File localCacheAreaDatabaseRootPathInSDCard() {
        return new File(rootDir, "AreaDatabase");
    }

    /** 帖子同步到第三方平台时的图片临时目录 */
    public static File postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard() {
        return new File(rootDir, "PostsImageSyncTmp");
    }

    /** 主题包 (ThemeManage) */
    public static File themeCachePathInSDCard() {
        return new File(rootDir, "Theme");
    }
}
