/*
 * Static helpers used across the app for broadcasting, logging, formatting times for display and
 * reaching app-wide singletons for audio and reporting. Broadcasts always go through the
 * Application held by ApplicationSingleton, so receivers match on the enum constant's name() as
 * the action. The relative-time formatters all funnel into one method that picks a wording by
 * elapsed seconds.
 */
package core_lib.toolutils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.SimpleMD5Tools;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.NewAudioPostsPlaying;
import core_lib.project_module.SimpleAudioManageSingleton;
import core_lib.project_module.SubmitReportManageSingleton;

/**
 * 本项目专用的工具方法.
 */
public final class ToolsForThisProject {

    private static final String TAG = ToolsForThisProject.class.getSimpleName();

    private ToolsForThisProject() {
        // Throwing inside the constructor also blocks instances made from within the class or
        // through reflection.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 发送全局广播 (action 是 name()).
     */
    public static void sendBroadcast(GlobalConstant.BroadcastAction broadcastAction) {
        sendBroadcast(new Intent(broadcastAction.name()));
    }

    public static void sendBroadcast(Intent intent) {
        ApplicationSingleton.getInstance.getApplication().sendBroadcast(intent);
    }

    /**
     * 发送本地广播 (action 是 name()).
     */
    public static void sendLocalBroadcast(GlobalConstant.LocalBroadcastAction localBroadcastAction) {
        sendLocalBroadcast(new Intent(localBroadcastAction.name()));
    }

    public static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(ApplicationSingleton.getInstance.getApplication()).sendBroadcast(intent);
    }

    /**
     * 记录调试日志 (用于追查用户被莫名登出等问题).
     */
    public static void sendDebugLog(GlobalConstant.DebugLogTypeEnum debugLogType, String message) {
        // Logged at error level with the type and its code inside the line, e.g. "DebugLog[X(3)]
        // msg" for a constant named X whose code is 3.
        DebugLog.e(TAG, "DebugLog[" + debugLogType + "(" + debugLogType.getCode() + ")] " + message);
    }

    /**
     * 取出 intent 中的字符串, 没有时返回 "".
     */
    public static String getStringExtraFromIntentNotNull(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * 播放时长, 单位秒, 格式为 mm:ss.
     */
    public static String getPlayLength(int seconds) {
        // Minutes are not capped at 59: 125 gives "02:05" and 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 下个行程的日期, 例如 "06月18日 19:30".
     */
    public static String formatHomepageNextTravelDate(Calendar time) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(time.getTime());
    }

    public static String formatRelativeTime(Calendar time) {
        return formatRelativeTimeAppendYear(time, true, false);
    }

    public static String formatRelativeTimeForNewsList(Calendar time) {
        return formatRelativeTimeAppendYear(time, false, false);
    }

    public static String formatRelativeTimeForNewsList(Calendar time, boolean isShowHourMinute, boolean isAppendYear) {
        return formatRelativeTimeAppendYear(time, isShowHourMinute, isAppendYear);
    }

    /**
     * 相对时间: 一分钟内 "刚刚", 一小时内 "N分钟前", 一天内 "N小时前"; 更早的显示日期 (月-日),
     * 不是今年或 isAppendYear 时带上年份, isShowHourMinute 时带上时分.
     */
    public static String formatRelativeTimeAppendYear(Calendar time, boolean isShowHourMinute, boolean isAppendYear) {
        // Elapsed whole seconds. A time in the future gives a negative value, which fails every
        // seconds >= 0 test and falls through to the date pattern.
        long seconds = (System.currentTimeMillis() - time.getTimeInMillis()) / 1000;
        if (seconds >= 0 && seconds < 60) {
            return "刚刚";
        }
        if (seconds >= 0 && seconds < 60 * 60) {
            // Integer division floors: 119 s gives "1分钟前" and 3599 s gives "59分钟前"; 86399 s below
            // likewise gives "23小时前".
            return seconds / 60 + "分钟前";
        }
        if (seconds >= 0 && seconds < 24 * 60 * 60) {
            return seconds / 3600 + "小时前";
        }
        // The year is shown when asked for or when the time's year differs from today's, so a time
        // three days old in the current year with both flags false gives "MM-dd" alone.
        boolean isWithYear = isAppendYear || time.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR);
        String pattern = (isWithYear ? "yyyy-MM-dd" : "MM-dd") + (isShowHourMinute ? " HH:mm" : "");
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    /**
     * 停止 App 内所有正在播放的音频 (帖子音频, App 自带的短音频).
     */
    public static void resetAllMediaPlaying() {
        NewAudioPostsPlaying.getInstance().reset();
        SimpleAudioManageSingleton.getInstance.reset();
    }

    /**
     * 第三方登录时与 uid 一起提交的校验串: uid 的 MD5.
     */
    public static String getEncryptionKey(String uid) {
        // The same uid always yields the same MD5 string from SimpleMD5Tools.
        return SimpleMD5Tools.getMd5(uid);
    }

    /**
     * 举报 (由 SubmitReportManageSingleton 提交).
     */
    public static void report(Context context, GlobalConstant.ReportTypeEnum reportType, String targetId) {
        SubmitReportManageSingleton.getInstance.submitReport(context, reportType, targetId);
    }
}
