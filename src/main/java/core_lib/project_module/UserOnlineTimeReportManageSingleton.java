/*
 * Sends the logged-in user's id to the server every REPORT_INTERVAL while the app has at least one
 * started Activity. init registers lifecycle callbacks that count started activities. The first
 * start schedules reportRunnable on a main-looper Handler and the last stop removes it. In
 * between, the runnable reposts itself after each run, so reports keep a fixed pace for as long as
 * the app stays visible.
 */
package core_lib.project_module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;

import core_lib.domainbean_model.UserOnlineTimeReport.UserOnlineTimeReportNetRequestBean;
import core_lib.domainbean_model.UserOnlineTimeReport.UserOnlineTimeReportNetRespondBean;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 用户在线时长上报: App 在前台 (有可见的 Activity) 且有登录用户时, 每 REPORT_INTERVAL 毫秒上报一次.
 */
public enum UserOnlineTimeReportManageSingleton {

    getInstance;

    /** 上报间隔 */
    public static final long REPORT_INTERVAL = 5 * 60 * 1000;

    /**
     * The handler is bound to the main looper, like the lifecycle callbacks, so the runnable and
     * the callbacks share startedActivityCount on one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 可见的 Activity 数 */
    private int startedActivityCount;

    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // When isHasLoginUser is false the tick sends nothing but still reschedules, so
            // reporting resumes by itself after a later login.
            if (LoginManageSingleton.getInstance.isHasLoginUser()) {
                AppNetworkEngineSingleton.getInstance.requestDomainBean(new UserOnlineTimeReportNetRequestBean(LoginManageSingleton.getInstance.getUserId()),
                        new IRespondBeanAsyncResponseListener<UserOnlineTimeReportNetRespondBean>() {
                        });
            }
            // Rescheduling here, not in the response listener, keeps the 5 × 60 × 1000 = 300000 ms
            // cadence independent of whether or when the server answers.
            handler.postDelayed(this, REPORT_INTERVAL);
        }
    };

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // 进入前台, 开始计时
                if (startedActivityCount++ == 0) {
                    // The runnable is posted only when the count goes from 0 to 1, so the first
                    // report comes a full interval after the app reaches the foreground, and
                    // further starts leave the one pending runnable alone.
                    handler.postDelayed(reportRunnable, REPORT_INTERVAL);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // 进入后台, 停止上报 (init 之前已经可见的 Activity 不计)
                if (startedActivityCount > 0 && --startedActivityCount == 0) {
                    // Removing the pending post ends the cycle; because each run reposts itself,
                    // leaving it would keep reporting in the background.
                    handler.removeCallbacks(reportRunnable);
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
