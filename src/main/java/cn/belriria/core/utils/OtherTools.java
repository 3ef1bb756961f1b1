/*
 * Unrelated static helpers: a time-of-day window check, duration and byte-size text, screen width,
 * package lookup, a media-scan broadcast and APK installation through a view intent.
 */
package cn.belriria.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 其他零散工具.
 */
public final class OtherTools {

    private OtherTools() {
    }

    /**
     * 当前时间是否在 [beginHour:beginMinute, endHour:endMinute) 之内.
     */
    public static boolean isCurrentTimeInTimeScope(int beginHour, int beginMinute, int endHour, int endMinute) {
        Calendar now = Calendar.getInstance();
        // Compares minutes since midnight, so 9:30 becomes 570. A window crossing midnight, such
        // as 22:00 to 06:00, never matches, because no minute is both at least 1320 and below 360.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= beginHour * 60 + beginMinute && minutes < endHour * 60 + endMinute;
    }

    public static int getScreenWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean isAppInstalled(Activity activity, String packageName) {
        try {
            // Only whether the lookup succeeds matters; a NameNotFoundException means the package
            // is absent.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通知系统相册有新下载的图片.
     */
    public static void notifyAndroidSystemHasNewImageDownlaod(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 秒数 转成 "时:分:秒", 例如 3725 -> "01:02:05".
     */
    /**
     * 安装 apk (Android 7 及以上经 FileProvider 授权).
     */
    public static void installApk(String apkPath, String providerAuthority) {
        Context context = ApplicationSingleton.getInstance.getApplication();
        File apkFile = new File(apkPath);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, providerAuthority, apkFile) : Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the start comes from the application context. The grant
        // flag lets the installer read the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static String getTimeFromInt(int seconds) {
        // Hours are not wrapped at 24, so 90000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 字节数 转成 "KB" 或 "MB", 例如 2048 -> "2KB", 1572864 -> "1.5MB".
     */
    public static String bytesToKbOrMb(long bytes) {
        if (bytes < 1024 * 1024) {
            // Integer division truncates: 1500 gives "1KB", and anything under 1024 gives "0KB".
            return bytes / 1024 + "KB";
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024 * 1024.0));
    }
}
