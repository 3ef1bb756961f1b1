/*
 * Drives the launch screen. The constructor sets up the application singleton, toasts and app
 * config. onInit stores keys, URLs and resources, then runs setup either at once or after the
 * missing runtime permissions are granted. Setup initializes caches, the network engine and the
 * login, IM, ad, log, push, share and statistics modules, with later modules receiving objects
 * built earlier, then runs the launch logic. That logic picks one route: a delayed push jump, a
 * first-start video, or a greeting with a launch ad and a five-second fallback. The fallback, ad
 * click, no-ad and audio-idle routes end in gotoMainActivityWithJump.
 */
package cn.belriria.star.presenter.launch.luhan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import cn.belriria.adsdk.BelriRiaADSDK;
import cn.belriria.apk_download_manage.ApkDownloadManage;
import cn.belriria.core.banner.Banner;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.AppConfig;
import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.OtherTools;
import cn.belriria.core.utils.PrintDeviceInfoTools;
import cn.belriria.core.utils.SimpleAndroidDownloadManager;
import cn.belriria.core.utils.SimpleRequestCodeMaker;
import cn.belriria.core.utils.SimpleToast;
import cn.belriria.core.utils.local_photo_query.SimpleLocalPhotoQueryTools;
import cn.belriria.core_module.AppNewVersionTestSingleton;
import cn.belriria.core_module.SendLogMangeSingleton;
import cn.belriria.core_module.domainbean_model.SendLog.SendLogNetRequestBean;
import cn.belriria.lvbim.BelriRiaLVBIMSDK;
import cn.belriria.lvbim.IMUserStatusListener;
import cn.belriria.lvbim.IUserInfo;
import cn.belriria.lvbim.im.IMOnlineMessageReceiveListener;
import cn.belriria.push.BelriRiaPushSDK;
import cn.belriria.share.BelriRiaShareSDK;
import cn.belriria.share.sina_weibo.SimpleSinaOauth;
import cn.belriria.share.sina_weibo.SimpleSinaSendWeibo;
import cn.belriria.star.presenter.XXBasePresenter;
import cn.belriria.star.presenter.launch.LaunchView;
import cn.belriria.statistical.BelriRiaStatisticalAnalysisSDK;

import com.tencent.TIMMessage;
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
import core_lib.project_module.FirstMarkManage;
import core_lib.project_module.HeartbeatManageSingleton;
import core_lib.project_module.LoginManageSingleton;
import core_lib.project_module.SimpleAudioManageSingleton;
import core_lib.project_module.SubmitReportManageSingleton;
import core_lib.project_module.UserOnlineTimeReportManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;
import core_lib.toolutils.ToolsForThisProject;

import java.util.HashSet;
import java.util.Set;

/**
 * Description: 欢迎界面 presenter
 */
public class LHLaunchPresenter extends XXBasePresenter<LaunchView> {

    /**
     * getClass() is resolved at runtime, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    private String appName;

    /**
     * Fields from here down are set only by the parameterized onInit and read later by initApp and
     * launchActivityLogic; before onInit runs they are null or zero.
     */
    private String mainUrl;
    private String starId;
    private String starName;
    /**
     * Null means the app was opened normally; non-null selects the delayed push-jump route in
     * launchActivityLogic.
     */
    private PushModel pushModel;

    private String liveServerUrl;//直播 http url
    private String imId;//im id
    private String imAccountType;//im account type

    private String youmengKey;// 友盟 key

    private String sinaWeiboSDK_AppKey;
    private String sinaWeiboSDK_AppSecret;
    private String sinaWeiboSDK_RedirectUrl;
    private String sinaWeiboSDK_Scope;

    private String weixinSDK_AppId;
    private String weixinSDK_AppSecret;

    private String QQZoneSDK_AppId;
    private String QQZoneSDK_AppKey;

    private String statisticalAnalysisSDK_AppKey;

    private Bitmap defaultShareImage;  //默认分享图片

    /**
     * Resource id played through the shared audio manager for every online IM message received.
     */
    private int imOnlinePushAudioResId; //im 在线推送 音频

    private Uri c2cMsgRemindSound;
    private Uri groupMsgRemindSound;

    /**
     * Bound to the main looper so delayed navigation runs on the UI thread; it is also the handler
     * removeCallbacks targets, so only runnables posted through it can be cancelled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LHLaunchPresenter(Activity activity, LaunchView view,
                             boolean isDebug,
                             boolean isTestLine,
                             AppConfig.TestLineType lastTimeTestLineType,
                             String channel) {
        super(activity, view);

        // These run before anything else because initApp reads MyAppConfigManage's config, so
        // construction must come before onInit.
        ApplicationSingleton.getInstance.init(activity.getApplication());
        SimpleToast.init(activity.getApplication(), true);

        MyAppConfigManage.getInstance.init(activity.getApplication(),
                isDebug, isTestLine, lastTimeTestLineType, channel);
    }

    /**
     * The cast relies on the presenter's context being an Activity; permission checks, permission
     * requests and getApplication all go through it.
     */
    private Activity getActivity() {
        return (Activity) context;
    }

    /**
     * Description: 初始化，获取初始化所需的参数
     */
    public void onInit(String appName,

                       String mainUrl,
                       String starId,
                       String starName,
                       PushModel launchActivityPushModel,

                       String liveServerUrl,//直播 http url
                       String imId, //im id
                       String imAccountType, //im account type

                       String youmengKey, // 友盟 key

                       String sinaWeiboSDK_AppKey,
                       String sinaWeiboSDK_AppSecret,
                       String sinaWeiboSDK_RedirectUrl,
                       String sinaWeiboSDK_Scope,

                       String weixinSDK_AppId,
                       String weixinSDK_AppSecret,

                       String QQZoneSDK_AppId,
                       String QQZoneSDK_AppKey,

                       String statisticalAnalysisSDK_AppKey,
                       Bitmap defaultShareImage,//默认分享图片

                       int imOnlinePushAudioResId,//im 在线推送 音频
                       Uri c2cMsgRemindSound,
                       Uri groupMsgRemindSound
    ) {
        // Every argument is stored before the permission check because init may run later from
        // onRequestPermissionsResult, which has no access to these arguments.
        this.appName = appName;

        this.mainUrl = mainUrl;
        this.starId = starId;
        this.starName = starName;
        this.pushModel = launchActivityPushModel;

        this.liveServerUrl = liveServerUrl;//直播 http url
        this.imId = imId; //im id
        this.imAccountType = imAccountType; //im account type

        this.youmengKey = youmengKey;// 友盟 key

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

        this.imOnlinePushAudioResId = imOnlinePushAudioResId;//im 在线推送 音频

        this.c2cMsgRemindSound = c2cMsgRemindSound;
        this.groupMsgRemindSound = groupMsgRemindSound;

        // When permissions are missing, a request has already been sent and init is deferred to
        // onRequestPermissionsResult; otherwise setup runs now.
        if (checkPermissions()) {
            init();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // The same audio manager plays the IM message sound and reports the state
        // LHLaunchAudioStateListener watches, so it is reset whenever this screen pauses.
        SimpleAudioManageSingleton.getInstance.reset();
    }

    @Override
    public void onDestroy() {
    }

    /**
     * The no-argument override does nothing; all setup comes through the parameterized overload.
     */
    @Override
    public void onInit() {

    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }

    @Override
    public void cancelAllNetRequest() {
    }

    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so only this presenter's own permission
        // request can trigger setup.
        if (requestCode == RequestCodeForPermissions) {
            // A single denied permission shows the no-permission view and setup never runs; an
            // empty grantResults, as Android returns when the request is interrupted, skips the
            // loop and lets init run.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    view.showNoPermissions();
                    return;
                }
            }

            init();
        }
    }

    /**
     * Instance initializers run right after super() in the constructor, so this code is set before
     * onInit can call checkPermissions.
     */
    private final int RequestCodeForPermissions = SimpleRequestCodeMaker.requestCodeMaker(this, 1);

    /**
     * A new listener is built on each call; the ad response is read at click time, not when the
     * listener is created.
     */
    public OnClickListener getADImageClickListener() {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                HZTBanner banner = null;
                // With no stored launch ad response the banner stays null, and the click goes to
                // the main screen without a jump.
                if (BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean() != null) {
                    banner = new HZTBanner(BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean().getJump());
                }
                gotoMainActivityWithJump(banner);
            }
        };
    }

    private void init() {
        initApp(getActivity().getApplication());

        // Must follow initApp, because the launch logic uses the log manager, ad SDK and login
        // manager that initApp sets up.
        launchActivityLogic();//logic
    }

    /**
     * Description: 初始化
     */
    private void initApp(Application application) {
        // 本地缓存数据模块init
        LocalCacheDataPathConstantTools.init(appName);//本地磁盘缓存数据模块init
        // Directory creation depends on the appName passed to init just above; the later path
        // getters for promotion apps, post images and ad cache rely on the same setup.
        LocalCacheDataPathConstantTools.createLocalCacheDirectories();

        // 全局数据缓存Tools init
        GlobalDataCacheForDiskTools.init(application, appName, MyAppConfigManage.getInstance.getAppConfig().getAppVersionName());

        // 内存数据缓存init
        GlobalDataCacheForMemorySingleton.getInstance.init();

        // 文件缓存
        CacheManageSingletonForHZT.getInstance.init();


        //打印设备信息 To Log
        PrintDeviceInfoTools.printDeviceInfo(application, MyAppConfigManage.getInstance.getAppConfig());

        //Debug Log Tools Init
        DebugLog.init(MyAppConfigManage.getInstance.getAppConfig().isLogIsOpen());

        // App 网络请求引擎初始化
        AppNetworkEngineSingleton.getInstance.init(application.getApplicationContext(), mainUrl, CacheManageSingletonForHZT.getInstance);

        // 错误log提交管理 init
        SubmitReportManageSingleton.getInstance.init();

        // 本地图片查找Tools 初始化
        SimpleLocalPhotoQueryTools.getInstance.init(application.getApplicationContext());

        // 登录管理类 初始化
        LoginManageSingleton.getInstance.init(application, starId, starName);

        // 心跳管理单例 初始化
        HeartbeatManageSingleton.getInstance.init(application.getApplicationContext());
        // The heartbeat starts during launch right after its init, before any login has happened.
        HeartbeatManageSingleton.getInstance.startHeartbeat(); //开始心跳服务

        //新浪微博授权登录认证
        SimpleSinaOauth.getInstance.init(application.getApplicationContext(), sinaWeiboSDK_AppKey, sinaWeiboSDK_AppSecret, sinaWeiboSDK_RedirectUrl, sinaWeiboSDK_Scope);

        UserOnlineTimeReportManageSingleton.getInstance.init(application);// 用户时长上报管理 init

        //APP新版本检测
        AppNewVersionTestSingleton.getInstance.init(application, MyAppConfigManage.getInstance.getAppConfig(), AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "applatestversioninfo");

        //应用宣传模块
        try {
            // A SimpleIllegalArgumentException here is only printed; startup continues without
            // this module.
            ApkDownloadManage.getInstance.init(application.getApplicationContext(), LocalCacheDataPathConstantTools.promotionAppsDirCachePathInSDCard().getPath(), 1, AppNetworkEngineSingleton.getInstance.getNetworkEngine());
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }

        //系统下载管理类
        SimpleAndroidDownloadManager.getInstance.init(application.getApplicationContext());


        //ShareSDK
        SocializeConstants.APPKEY = youmengKey;
        // These platform keys and the APPKEY assignment above are static settings; the Sina key
        // and secret are the same ones given to the OAuth module.
        PlatformConfig.setWeixin(weixinSDK_AppId, weixinSDK_AppSecret);
        PlatformConfig.setSinaWeibo(sinaWeiboSDK_AppKey, sinaWeiboSDK_AppSecret);
        PlatformConfig.setQQZone(QQZoneSDK_AppId, QQZoneSDK_AppKey);

        //启动绑定服务
        view.startBandService();


        //新浪同步微博模块
        SimpleSinaSendWeibo.getInstance.init(application, LocalCacheDataPathConstantTools.postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard().getPath());

        //广告 SDK init
        BelriRiaADSDK.getInstance.init(application, LocalCacheDataPathConstantTools.appAdCachePathInSDCard().getPath(), AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "applaunchad");

        //日志管理 init
        SendLogMangeSingleton.getInstance.init(application, AppNetworkEngineSingleton.getInstance.getNetworkEngine());

        //直播和IM 模块 init
        BelriRiaLVBIMSDK.getInstance.init(application.getApplicationContext(), appName, mainUrl, liveServerUrl, imId, imAccountType, new IUserInfo() {
            // Each query is delegated to LoginManageSingleton at call time, so the IM module
            // always sees the current login; VIP level and level objects are reduced to ints via
            // getCode and getLevel.
            @Override
            public boolean isHasLoginUser() {
                return LoginManageSingleton.getInstance.isHasLoginUser();
            }

            @Override
            public String getUserId() {
                return LoginManageSingleton.getInstance.getUserId();
            }

            @Override
            public int getVipLevel() {
                return LoginManageSingleton.getInstance.getVipLevel().getCode();
            }

            @Override
            public String getNickname() {
                return LoginManageSingleton.getInstance.getNickname();
            }

            @Override
            public String getUserIconUrl() {
                return LoginManageSingleton.getInstance.getUserIconUrl();
            }

            @Override
            public int getLevel() {
                return LoginManageSingleton.getInstance.getLevel().getLevel();
            }

            @Override
            public boolean isGoodCodeNumber() {
                return LoginManageSingleton.getInstance.isGoodCodeNumber();
            }

            @Override
            public String getXiaoWeiBa() {
                return LoginManageSingleton.getInstance.getXiaoWeiBa();
            }

            @Override
            public boolean isTargetUserLogin(String userId) {
                return LoginManageSingleton.getInstance.isTargetUserLogin(userId);
            }
        }, new IMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // A forced offline is always logged, but TokenInvalid is broadcast only when a
                // user is logged in; with no user it stops after the log.
                ToolsForThisProject.sendDebugLog(GlobalConstant.DebugLogTypeEnum.UserUnknownLogout,
                        "TIMManager->TIMUserStatusListener->onForceOffline");

                if (LoginManageSingleton.getInstance.isHasLoginUser() == false) {
                    return;
                }

                ToolsForThisProject.sendLocalBroadcast(new Intent(GlobalConstant.LocalBroadcastAction.TokenInvalid.name()));
            }

            @Override
            public void onUserSigExpired() {
                ToolsForThisProject.sendDebugLog(GlobalConstant.DebugLogTypeEnum.UserUnknownLogout,
                        "TIMManager->TIMUserStatusListener->onUserSigExpired");

                if (LoginManageSingleton.getInstance.isHasLoginUser() == false) {
                    return;
                }

                ToolsForThisProject.sendLocalBroadcast(new Intent(GlobalConstant.LocalBroadcastAction.TokenInvalid.name()));
            }

            @Override
            public void onIMLoginFailedOf6208Or70001() {
                // Unlike the two callbacks above, this one broadcasts TokenInvalid without
                // checking login state, and passes the enum itself rather than an Intent built
                // from its name.
                ToolsForThisProject.sendDebugLog(GlobalConstant.DebugLogTypeEnum.UserUnknownLogout,
                        "TIMManager.getInstance().login->onError : code = 6208 or 70001");
                ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.TokenInvalid);
            }
        });
        // Every online message restarts the same sound through the shared audio manager, which
        // also drives the IDLE check in LHLaunchAudioStateListener.
        BelriRiaLVBIMSDK.getInstance.setOnlineMessageReceiveListener(new IMOnlineMessageReceiveListener() {
            @Override
            public void onReceiveMessage(TIMMessage message) {
                SimpleAudioManageSingleton.getInstance.start(imOnlinePushAudioResId);
            }
        });
        // Single-chat and group reminder sounds are set separately from the online-message sound
        // above.
        BelriRiaLVBIMSDK.getInstance.setC2cMsgRemindSound(c2cMsgRemindSound);
        BelriRiaLVBIMSDK.getInstance.setGroupMsgRemindSound(groupMsgRemindSound);

        //推送 SDK init
        BelriRiaPushSDK.getInstance.init(application);

        //统计分析 SDK init
        BelriRiaStatisticalAnalysisSDK.getInstance.init(application, statisticalAnalysisSDK_AppKey,
                MyAppConfigManage.getInstance.getAppConfig().getChannel(),
                MyAppConfigManage.getInstance.getAppConfig().isTestLine(), true, youmengKey);

        //分享 SDK init
        BelriRiaShareSDK.getInstance.init(defaultShareImage);

        // android.util.Log is called directly, so the config is printed whatever DebugLog's switch
        // says.
        Log.e(TAG, "App Config : " + MyAppConfigManage.getInstance.getAppConfig().toString());
    }

    /**
     * Description: 启动页面逻辑
     */
    private void launchActivityLogic() {
        //启动页面,打开APP事件，单独上报;
        SendLogNetRequestBean bean = new SendLogNetRequestBean(GlobalConstant.LogEnum.AppStart.getEvent(), "");
        // The start event is sent on every launch, before a route is chosen; it relies on
        // SendLogMangeSingleton having been initialized in initApp.
        SendLogMangeSingleton.getInstance.sendLog(bean);

        if (pushModel != null) {
            // The push route waits two seconds and does not post the five-second fallback or
            // request a launch ad.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Push types other than All and Single match no case and post no navigation.
                    switch (pushModel.getPushType()) {
                        case All:
                            // This calls the view directly, skipping removeCallbacks and the ad
                            // cancel; on this route no fallback was posted and no ad was
                            // requested.
                            view.gotoMainActivityWithJump(pushModel.getJump());
                            break;
                        case Single:
                            // A Single push jumps only when its target user is the one logged in;
                            // for example, with target userId A and B logged in, the app opens the
                            // main screen with no jump.
                            if (LoginManageSingleton.getInstance.isTargetUserLogin(pushModel.getUserId())) {
                                gotoMainActivityWithJump(pushModel.getJump());
                            } else {
                                gotoMainActivity();
                            }
                            break;
                    }
                }
            }, 2 * 1000);
        } else {

            if (FirstMarkManage.getInstance.isFirstStartApp()) {
                // The flag is cleared at once, so the next launch takes the greeting and ad route
                // even if the video is left early.
                FirstMarkManage.getInstance.setFirstStartApp(false);

                // new Handler() binds to the calling thread's looper, not the field handler, so
                // removeCallbacks in gotoMainActivityWithJump cannot cancel this; the route only
                // starts the video after five seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.playFirstStartVideo();
                    }
                }, 5 * 1000);

            } else {

                playGreetingsAudio(); //play 问候语音

                // Fallback: if nothing else navigates first, the main screen opens five seconds
                // after launch.
                handler.postDelayed(delayedGotoMainActivity, 5 * 1000);

                // The ad is requested one second in, so a response arriving at 1.4 s leaves about
                // 3.6 s before the fallback fires.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BelriRiaADSDK.getInstance.requestAppLaunchAd(new BelriRiaADSDK.IRequestADAsyncListener() {

                            @Override
                            public void noAD() {
                                // With no ad, the app leaves at once unless isPlayingAudio is set;
                                // in that case the fallback or the audio-idle listener moves on
                                // later.
                                if (isPlayingAudio == false) {
                                    gotoMainActivity();
                                }
                            }

                            @Override
                            public void hasImageAD(String imageUrl, Banner controlInfo) {
                                // Setting the flag stops the audio-idle listener from navigating;
                                // the fallback is still pending, so the image stays until the
                                // five-second mark or a click.
                                isShowingADImage = true;
                                view.showADImage(imageUrl);
                            }

                            @Override
                            public void hasVideoAD(String videoUrl) { //no use for now
                            }
                        });
                    }
                }, 1 * 1000);
            }
        }

    }

    /**
     * A new set is built on each call, then merged with the push SDK's permissions in
     * checkPermissions.
     */
    private Set<String> myAppPermissions() {
        Set<String> set = new HashSet<>();

        set.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        set.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return set;
    }

    private boolean checkPermissions() {
        // Below API 23 permissions are granted at install time, so setup can run at once.
        if (Build.VERSION.SDK_INT >= 23) {
            Set<String> permissionSet = new HashSet<>();
            permissionSet.addAll(myAppPermissions());
            permissionSet.addAll(BelriRiaPushSDK.getPermissions());

            Set<String> checkPermissionSet = new HashSet<>();
            // Only permissions not yet granted are requested; if storage is granted and one push
            // permission is missing, the request array holds just that one.
            for (String permission : permissionSet) {
                if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionSet.add(permission);
                }
            }

            if (checkPermissionSet.size() > 0) {
                String[] permissions = new String[checkPermissionSet.size()];
                checkPermissionSet.toArray(permissions);

                getActivity().requestPermissions(permissions, RequestCodeForPermissions);

                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void playGreetingsAudio() {
        if (OtherTools.isCurrentTimeInTimeScope(8, 0, 9, 0)) {
        } else if (OtherTools.isCurrentTimeInTimeScope(12, 0, 13, 0)) {
        } else if (OtherTools.isCurrentTimeInTimeScope(22, 0, 23, 0)) {
        } else {
        }
    }

    /**
     * Held in a field so that the exact instance posted at five seconds can later be removed.
     */
    private Runnable delayedGotoMainActivity = new Runnable() {
        @Override
        public void run() {
            gotoMainActivity();
        }
    };

    /**
     * Package-private so LHLaunchAudioStateListener can call it; a null banner means the main
     * screen opens with no jump.
     */
    final void gotoMainActivity() {
        gotoMainActivityWithJump(null);
    }

    private void gotoMainActivityWithJump(HZTBanner banner) {
        // Removing the pending fallback and cancelling the ad request comes before navigating, so
        // neither the fallback runnable nor the ad request is left pending after this call.
        handler.removeCallbacks(delayedGotoMainActivity);

        BelriRiaADSDK.getInstance.cancel();
        view.gotoMainActivityWithJump(banner);
    }

    /**
     * Package-private because LHLaunchAudioStateListener reads it; set to true in hasImageAD.
     */
    boolean isShowingADImage = false;
    /**
     * Read by the no-ad callback to decide between leaving at once and waiting.
     */
    private boolean isPlayingAudio = false;

}
