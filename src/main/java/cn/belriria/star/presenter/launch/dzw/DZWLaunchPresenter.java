/*
 * Runs the app's launch screen as the presenter for a DZWLaunchView. The constructor sets up the
 * application context, toast and app config singletons. The argument-taking onInit stores the
 * start values and SDK keys, then checks runtime permissions. Once every permission is granted,
 * either at once or through onRequestPermissionsResult, init() sets up the caches, networking,
 * login, heartbeat, download, share, ad, push and statistics modules, logs an app-start event, and
 * two seconds later sends the user to a screen chosen by user type. All delayed steps are posted
 * on one main-thread Handler, and gotoMainActivityWithJump removes the pending automatic jump
 * before it navigates.
 */
package cn.belriria.star.presenter.launch.dzw;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import cn.belriria.adsdk.BelriRiaADSDK;
import cn.belriria.apk_download_manage.ApkDownloadManage;
import cn.belriria.core.banner.Banner;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.AppConfig;
import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.PrintDeviceInfoTools;
import cn.belriria.core.utils.SimpleAndroidDownloadManager;
import cn.belriria.core.utils.SimpleRequestCodeMaker;
import cn.belriria.core.utils.SimpleToast;
import cn.belriria.core.utils.area_query.SimpleAreaQueryTools;
import cn.belriria.core.utils.local_photo_query.SimpleLocalPhotoQueryTools;
import cn.belriria.core_module.AppNewVersionTestSingleton;
import cn.belriria.core_module.SendLogMangeSingleton;
import cn.belriria.core_module.domainbean_model.SendLog.SendLogNetRequestBean;
import cn.belriria.push.BelriRiaPushSDK;
import cn.belriria.share.BelriRiaShareSDK;
import cn.belriria.share.sina_weibo.SimpleSinaOauth;
import cn.belriria.share.sina_weibo.SimpleSinaSendWeibo;
import cn.belriria.star.presenter.XXBasePresenter;
import cn.belriria.statistical.BelriRiaStatisticalAnalysisSDK;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.common.SocializeConstants;

import core_lib.app_config.MyAppConfigManage;
import core_lib.domainbean_model.Homepage.HZTBanner;
import core_lib.domainbean_model.UserPushSettings.PushModel;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.global_data_cache.GlobalDataCacheForDiskTools;
import core_lib.global_data_cache.GlobalDataCacheForMemorySingleton;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.project_module.HeartbeatManageSingleton;
import core_lib.project_module.LoginManageSingleton;
import core_lib.project_module.SubmitReportManageSingleton;
import core_lib.project_module.UserOnlineTimeReportManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.HashSet;
import java.util.Set;

/**
 *  功能 : 启动的Presenter
 */
public class DZWLaunchPresenter extends XXBasePresenter<DZWLaunchView> {

    /**
     * Uses the runtime class's simple name, so a subclass's name appears in the config log written
     * at the end of initApp.
     */
    private final String TAG = getClass().getSimpleName();

    /** 应用名称 */
    private String appName ;
    /** 服务器主域名 */
    private String  mainUrl ;
    /** 明星的Id */
    private String starId;
    /** 明星的名称 */
    private String starName;
    /** 启动页的推送消息状态栏点击推送 */
    private PushModel pushModel;
    /** UMengSDK Key */
    String youmengKey ;
    /** SinaWeiboSDK AppKey */
    String sinaWeiboSDK_AppKey ;
    /** SinaWeiboSDK AppSecret */
    String sinaWeiboSDK_AppSecret;
    /** SinaWeiboSDK RedirectUrl */
    String sinaWeiboSDK_RedirectUrl ;
    /** SinaWeiboSDK Scope */
    String  sinaWeiboSDK_Scope ;
    /** WeixinSDK AppId */
    String weixinSDK_AppId ;
    /** WeixinSDK AppSecret */
    String weixinSDK_AppSecret ;
    /** QQZoneSDK AppId */
    String QQZoneSDK_AppId;
    /** QQZoneSDK AppKey */
    String QQZoneSDK_AppKey ;
    /** BelriRiaStatisticalAnalysisSDK AppKey */
    String statisticalAnalysisSDK_AppKey ;

    /** 默认分享图片 */
    Bitmap defaultShareImage;



    /**
     *  功能 : Constructor
     * @param context
     * @param view
     * @param isDebug
     * @param isTestLine
     * @param testLineType
     * @param channel
     */
    public DZWLaunchPresenter(Activity context, DZWLaunchView view, boolean isDebug, boolean isTestLine, AppConfig.TestLineType testLineType, String channel) {
        // MyAppConfigManage has to be set up here, before onInit. initApp and the statistics setup
        // later read getAppConfig() from it.
        super(context, view);

        // ApplicationContext 单例初始化
        ApplicationSingleton.getInstance.init(context.getApplication());
        // SimpleToast 初始化
        SimpleToast.init(context.getApplication(), true);
        // AppConfig 初始化
        MyAppConfigManage.getInstance.init(context.getApplication(), isDebug, isTestLine, testLineType, channel);

    }



    /**
     * Bound to the main looper, so the 2 s launch step, the 1 s ad request and the 5 s automatic
     * jump all run on the UI thread, where the view is called. removeCallbacks only works on this
     * same instance.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The no-argument lifecycle hook is left empty. Setup happens in the overload that takes the
     * app and SDK values.
     */
    @Override
    public void onInit() {

    }


    /**
     * Casts the inherited context to Activity, because getApplication(), checkSelfPermission and
     * requestPermissions below need an Activity.
     */
    private Activity getActivity() { return (Activity)context; }

    /**
     *  功能 : 初始化
     * @param appName
     * @param mainUrl
     * @param starId
     * @param starName
     * @param pushModel
     * @param youmengKey
     * @param sinaWeiboSDK_AppKey
     * @param sinaWeiboSDK_AppSecret
     * @param sinaWeiboSDK_RedirectUrl
     * @param sinaWeiboSDK_Scope
     * @param weixinSDK_AppId
     * @param weixinSDK_AppSecret
     * @param QQZoneSDK_AppId
     * @param QQZoneSDK_AppKey
     * @param statisticalAnalysisSDK_AppKey
     * @param defaultShareImage
     */
    public void onInit(
            String appName,
            String mainUrl,
            String starId,
            String starName,
            PushModel pushModel,
            String youmengKey,
            String sinaWeiboSDK_AppKey, String sinaWeiboSDK_AppSecret, String sinaWeiboSDK_RedirectUrl, String sinaWeiboSDK_Scope,
            String weixinSDK_AppId, String weixinSDK_AppSecret,
            String QQZoneSDK_AppId, String QQZoneSDK_AppKey,
            String statisticalAnalysisSDK_AppKey,
            Bitmap defaultShareImage
    ){
        // Every value is stored before checkPermissions runs. init() may run right away, or later
        // from onRequestPermissionsResult, and in both cases initApp reads these fields instead of
        // the parameters.
        this.appName = appName;
        this.mainUrl = mainUrl;
        this.starId = starId;
        this.starName = starName;
        this.pushModel = pushModel;

        this.youmengKey = youmengKey;
        this.sinaWeiboSDK_AppKey = sinaWeiboSDK_AppKey;
        this.sinaWeiboSDK_AppSecret = sinaWeiboSDK_AppSecret;
        this.sinaWeiboSDK_RedirectUrl = sinaWeiboSDK_RedirectUrl;
        this.sinaWeiboSDK_Scope = sinaWeiboSDK_Scope;
        this.weixinSDK_AppId = weixinSDK_AppId;
        this.weixinSDK_AppSecret = weixinSDK_AppSecret;
        this.QQZoneSDK_AppId = QQZoneSDK_AppId;
        this.QQZoneSDK_AppKey = QQZoneSDK_AppKey;
        this.statisticalAnalysisSDK_AppKey = statisticalAnalysisSDK_AppKey;
        this.defaultShareImage = defaultShareImage;

         // checkPermissions has a side effect: when it returns false it has already called
         // requestPermissions with RequestCodeForPermissions, so no setup happens until the system
         // answers.
         if (checkPermissions()){
             // 权限都齐全，初始化
             init();
         } else {
             // 注意 ： 当某些权限没有时，请求权限结果，会在 onRequestPermissionsResult 回调继续
         }

    }

    /**
     *  功能 : 加载预加载的View点击
     */
    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }


    /**
     * No request is tracked here, so there is nothing to cancel.
     */
    @Override
    public void cancelAllNetRequest() {

    }

    /** APP权限 请求Code */
    private final int RequestCodeForPermissions = SimpleRequestCodeMaker.requestCodeMaker(this, 1);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored, so only the answer to the request made
        // in checkPermissions can start init().
        if (requestCode == RequestCodeForPermissions){

            // The flag starts true, so an empty grantResults array also leads to init(). Example:
            // {GRANTED, DENIED} makes the loop stop at the second entry, and showNoPermissions is
            // called.
            boolean isAllowAll = true;
            for (int i : grantResults){
                if (i!= PackageManager.PERMISSION_GRANTED) {
                    isAllowAll = false;
                    break;
                }
            }
            if (isAllowAll){
                // 说明都开放权限了
                init();
            } else {
                // 没有同意所有的权限
                view.showNoPermissions();
            }
        }
    }

    /**
     * The empty body means the back key does nothing on the launch screen, and the delayed steps
     * keep running.
     */
    public void onBackPressed() {
        // 不处理返回键
    }

    /**
     * Builds a new listener on each call. A click only navigates when the latest launch-ad
     * response and its jump are both non-null.
     */
    public View.OnClickListener getADImageClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean() != null && BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean().getJump() != null) {
                    // Going through gotoMainActivityWithJump removes the 5 s automatic jump and
                    // cancels the ad before the view opens the target, so a click and the timer do
                    // not both navigate.
                    gotoMainActivityWithJump(new HZTBanner(BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean().getJump()));
                }
            }
        };
    }

    /**
     *  功能 : 初始化
     */
    private void init(){
        // app 初始化
        initApp(getActivity().getApplication());

        // 发送日志
        SendLogMangeSingleton.getInstance.sendLog(new SendLogNetRequestBean(GlobalConstant.LogEnum.AppStart.getEvent(), ""));
        // 延迟执行启动逻辑
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2 seconds after init() on the main thread. The app-start log just before it
                // can only be sent after initApp, because SendLogMangeSingleton is set up inside
                // initApp.
                launchActivityLogic();
            }
        }, 2 * 1000);
    }


    /**
     *  功能 : App初始化
     * @param application
     */
    private void initApp(Application application){

        // 初始化本地缓存目录路径常量Tools
        LocalCacheDataPathConstantTools.init(appName);
        // 创建本地缓存目录
        LocalCacheDataPathConstantTools.createLocalCacheDirectories();
        // GlobalDataCacheForDiskTools 初始化
        GlobalDataCacheForDiskTools.init(application, appName, MyAppConfigManage.getInstance.getAppConfig().getAppVersionName());
        // GlobalDataCacheForMemorySingleton 初始化
        GlobalDataCacheForMemorySingleton.getInstance.init();
        // CacheManageSingletonForHZT 初始化
        CacheManageSingletonForHZT.getInstance.init();
        // 打印设备信息
        PrintDeviceInfoTools.printDeviceInfo(application, MyAppConfigManage.getInstance.getAppConfig());
        // 初始化 Log Debuglog.java
        DebugLog.init(MyAppConfigManage.getInstance.getAppConfig().isLogIsOpen());
        // 网络初始化
        AppNetworkEngineSingleton.getInstance.init(application.getApplicationContext(), mainUrl, CacheManageSingletonForHZT.getInstance);
        // SubmitReportManageSingleton 初始化
        SubmitReportManageSingleton.getInstance.init();
        // 初始化 SimpleLocalPhotoQueryTools 本地图片查询Tools
        SimpleLocalPhotoQueryTools.getInstance.init(application.getApplicationContext());
        // 初始化 初始化行政区域查询工具SimpleAreaQueryTools
        SimpleAreaQueryTools.getInstance.init(
                application,
                LocalCacheDataPathConstantTools.localCacheAreaDatabaseRootPathInSDCard().getPath()
        );

        // 登录管理初始化
        LoginManageSingleton.getInstance.init(application, starId, starName);
        // 初始化 HeartbeatManageSingleton 心跳管理单例
        HeartbeatManageSingleton.getInstance.init(application.getApplicationContext());
        // The heartbeat starts straight after its init, which needs the application context passed
        // one line earlier.
        HeartbeatManageSingleton.getInstance.startHeartbeat();
        // 初始化 UserOnlineTimeReportManageSingleton 用户在线时长 上报单例
        UserOnlineTimeReportManageSingleton.getInstance.init(application);

        // AppNewVersionTestSingleton 初始化
        AppNewVersionTestSingleton.getInstance.init(
                application,
                MyAppConfigManage.getInstance.getAppConfig(),
                AppNetworkEngineSingleton.getInstance.getNetworkEngine(),
                "applatestversioninfo"
        );

        // 初始化 ApkDownloadManage
        try {
            // The download directory path comes from LocalCacheDataPathConstantTools, which must
            // already have been set up with appName at the top of this method.
            ApkDownloadManage.getInstance.init(
                    application.getApplicationContext(),
                    LocalCacheDataPathConstantTools.promotionAppsDirCachePathInSDCard().getPath(),
                    1,  // 最多同时下载一个apk
                    AppNetworkEngineSingleton.getInstance.getNetworkEngine()
            );
        } catch (SimpleIllegalArgumentException e) {
            // A SimpleIllegalArgumentException from the download manager is only printed. The rest
            // of initApp still runs.
            e.printStackTrace();
        }

        // 初始化 SimpleAndroidDownloadManager 简约版的 Android 下载管理器
        SimpleAndroidDownloadManager.getInstance.init(application.getApplicationContext());
        // 新浪微博初始化 SimpleSinaOauth
        SimpleSinaOauth.getInstance.init(
                application.getApplicationContext(),
                sinaWeiboSDK_AppKey,
                sinaWeiboSDK_AppSecret,
                sinaWeiboSDK_RedirectUrl,
                sinaWeiboSDK_Scope
        );
        // 初始化第三方平台配置
        SocializeConstants.APPKEY = youmengKey;
        // These are static platform registrations for the share library. The Sina key and secret
        // are the same fields passed to SimpleSinaOauth above, so both use one app identity.
        PlatformConfig.setWeixin(weixinSDK_AppId, weixinSDK_AppSecret);
        PlatformConfig.setSinaWeibo(sinaWeiboSDK_AppKey, sinaWeiboSDK_AppSecret);
        PlatformConfig.setQQZone(QQZoneSDK_AppId, QQZoneSDK_AppKey);
        // SimpleSinaSendWeibo 初始化
        SimpleSinaSendWeibo.getInstance.init(
                application,
                LocalCacheDataPathConstantTools.postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard().getPath()
        );
        // BelriRiaADSDK 初始化
        BelriRiaADSDK.getInstance.init(
                application,
                LocalCacheDataPathConstantTools.appAdCachePathInSDCard().getPath(),
                AppNetworkEngineSingleton.getInstance.getNetworkEngine(),
                "applaunchad"
        );

        // 日志管理初始化
        SendLogMangeSingleton.getInstance.init(application, AppNetworkEngineSingleton.getInstance.getNetworkEngine());

        // 推送SDK 初始化
        BelriRiaPushSDK.getInstance.init(application);
        // 统计分析SDK 初始化
        BelriRiaStatisticalAnalysisSDK.getInstance.init(application, statisticalAnalysisSDK_AppKey, MyAppConfigManage.getInstance.getAppConfig().getChannel(),
                MyAppConfigManage.getInstance.getAppConfig().isTestLine(), false, youmengKey);
        // 分享
        BelriRiaShareSDK.getInstance.init(defaultShareImage);

        // Written with android.util.Log at error level, not through DebugLog, so the flag given to
        // DebugLog.init does not hide this line.
        Log.e(TAG, "App Config : "+MyAppConfigManage.getInstance.getAppConfig().toString());

    }


    /**
     *  功能 : 点击状态栏推送
     * @param pushModel
     */
    public void  handleClickStatusBarPush(PushModel pushModel){
        // A null push model is ignored.
        if (pushModel == null) return;
        // Only Normal users are sent to the push target. This goes straight to the view, not
        // through gotoMainActivityWithJump, so the automatic jump is not removed and the ad is not
        // cancelled here.
        if (LoginManageSingleton.getInstance.getUserTypeEnum() == GlobalConstant.UserTypeEnum.Normal){
            view.gotoMainActivityWithJump(pushModel.getJump());
        }
    }

    /**
     * 功能 : 启动视频播放完毕回调
     */
    public void onFirstStartVideoCompletion(){
        // 根据用户类型跳转对应页面
        switch (LoginManageSingleton.getInstance.getUserTypeEnum()) {
            // Routes like launchActivityLogic but with no delay. Guest and NewRegister clear the
            // launch resources themselves.
            case Guest:
                view.gotoLoginRegisterEntryActivity();
                view.clearLaunchActivityResource();
                break;
            case NewRegister:
                view.gotoComplementUserInfoActivity();
                view.clearLaunchActivityResource();
                break;
            case Blacklist:
                // gotoMainActivity clears the launch resources itself, so Blacklist and Normal
                // need no extra clear call. Normal skips both the push and the ad handling.
                gotoMainActivity();
                break;
            case Normal:
                gotoMainActivity();
                break;
        }
    }

    /**
     *  延迟前往主界面
     */
    private Runnable delayedGotoMainActivity = new Runnable() {
        // Kept in a field so the same Runnable instance can be passed to handler.removeCallbacks
        // in gotoMainActivityWithJump.
        @Override
        public void run() {
            // The fallback if the user does not leave earlier by clicking the ad or by the no-ad
            // answer.
            gotoMainActivity();
        }
    };


    /**
     *  功能 : 启动Activity逻辑处理
     */
    private void launchActivityLogic(){

        // 根据用户类型跳转对应页面
        switch (LoginManageSingleton.getInstance.getUserTypeEnum()) {
            // The user type is read when this runs, 2 s after init(), after LoginManageSingleton
            // has been set up in initApp.
            case Guest:
                view.gotoLoginRegisterEntryActivity();
                view.clearLaunchActivityResource();
                break;
            case NewRegister:
                view.gotoComplementUserInfoActivity();
                view.clearLaunchActivityResource();
                break;
            // Blacklisted users go to the main screen at once, with no ad or push jump.
            case Blacklist:
                gotoMainActivity();
                break;
            case Normal:
                // pushModel is the one stored by onInit. Example: if init() runs at t=0, routing
                // happens at 2 s and the push jump at 4 s.
                if (pushModel != null){
                    // 有推送时，延迟2秒按推送跳转
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The automatic jump is never posted in this branch, so there is no
                            // pending Runnable to remove before calling the view.
                            view.gotoMainActivityWithJump(pushModel.getJump());
                        }
                    }, 2 * 1000);
                } else {
                    // 查看广告5秒
                    handler.postDelayed(delayedGotoMainActivity, 5 * 1000);
                    // Timeline with init() at t=0: routing at 2 s posts the automatic jump for 7 s
                    // and this ad request for 3 s. noAD goes to the main screen at once and
                    // removes the 7 s jump. An image ad is shown until the timer fires or the user
                    // clicks it. A video ad has an empty handler, so the 7 s timer still moves on.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 请求广告
                            BelriRiaADSDK.getInstance.requestAppLaunchAd(new BelriRiaADSDK.IRequestADAsyncListener() {
                                @Override
                                public void noAD() {
                                    gotoMainActivity();
                                }

                                @Override
                                public void hasImageAD(String path, Banner jump) {
                                    // 显示广告图片
                                    view.showADImage(path);
                                }

                                @Override
                                public void hasVideoAD(String path) {
                                }
                            });
                        }
                    }, 1 * 1000);
                }
                // Any user type not listed above falls through, and nothing is posted.
                break;
        }


    }


    /**
     *  功能 : APP所需权限
     * @return
     */
    private Set<String> myAppPermissions() {
        // A Set, so permissions also listed by the push SDK are merged without duplicates in
        // checkPermissions.
        Set<String> permissions =  new HashSet<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }


    /**
     *  功能 : 检测APP所需权限，缺少时发起请求
     * @return true 有权限
     *           false 没有权限
     */
    private boolean checkPermissions(){
        // Below API 23 (M), permissions are granted at install time, so the method returns true
        // and init() runs at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            Set<String> allPermissions = new HashSet<>();
            allPermissions.addAll(myAppPermissions());
            // Example: if the push SDK also asks for WRITE_EXTERNAL_STORAGE, the set still holds
            // it once and it is requested once.
            allPermissions.addAll(BelriRiaPushSDK.getPermissions());

            Set<String> needPermissions = new HashSet<>();
            for (String permission : allPermissions) {
                // Only permissions not yet granted go into the request. Permissions the user
                // already granted are never asked for again.
                if(getActivity().checkSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED){
                    // 权限还没有授权
                    needPermissions.add(permission);
                }
            }

            // An empty needPermissions set falls through to true. Otherwise the request is sent
            // and false tells onInit to wait for the callback.
            if (needPermissions.size() > 0){

                // The array is sized to the set, so toArray fills it in place.
                String[] needPermissionsStringArray = new String[needPermissions.size()];
                needPermissions.toArray(needPermissionsStringArray);

                // 请求权限
                getActivity().requestPermissions(needPermissionsStringArray, RequestCodeForPermissions);
                return false;
            }

        }
        return true;
    }


    /**
     *  功能 : 前进主视图
     */
    private void gotoMainActivity(){
        // A null jump selects the plain main-screen path in gotoMainActivityWithJump.
        gotoMainActivityWithJump(null);
    }


    /**
     *  功能 : 根据跳转跳转到主界面
     * @param jump
     */
    private void gotoMainActivityWithJump(HZTBanner jump){
        // 移除延迟自动跳转 MainActivity
        handler.removeCallbacks(delayedGotoMainActivity);
        // 取消广告
        BelriRiaADSDK.getInstance.cancel();
        // 根据跳转条件，完成跳转
        if (jump != null){
            // The null check is needed because the view method takes a @NonNull jump. The timer
            // removal and ad cancel above happen before navigating, and the clear call after it
            // runs on both branches.
            view.gotoMainActivityWithJump(jump);
        } else {
            view.gotoMainActivity();
        }
        // 销毁资源
        view.clearLaunchActivityResource();
    }


}
