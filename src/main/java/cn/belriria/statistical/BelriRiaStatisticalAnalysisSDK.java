/*
 * Starts Umeng analytics for the app. Debug logging and automatic Activity duration tracking are
 * set from the flags first, and then the agent starts with the Umeng key and channel. appKey is
 * accepted but never passed to the agent.
 */
package cn.belriria.statistical;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计分析 SDK (友盟统计).
 */
public enum BelriRiaStatisticalAnalysisSDK {

    getInstance;

    /**
     * @param appKey                      统计分析SDK AppKey (友盟统计不使用它)
     * @param channel                     渠道标识
     * @param isTestLine                  是否是测试线 (测试线打开调试日志)
     * @param isOpenActivityDurationTrack 是否由友盟自动统计 Activity 页面; 为 false 时各页面自己调用 onPageStart/onPageEnd
     * @param youmengKey                  友盟APPKEY
     */
    public void init(Application application, String appKey, String channel, boolean isTestLine, boolean isOpenActivityDurationTrack, String youmengKey) {
        MobclickAgent.setDebugMode(isTestLine);
        MobclickAgent.openActivityDurationTrack(isOpenActivityDurationTrack);
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(application, youmengKey, channel));
    }
}
