/*
 * Drives the launch screen: it takes the app configuration, makes sure the storage and push
 * permissions are granted, sets up the app's shared singletons and SDKs, and then picks which
 * screen to open after a series of main-thread delays. The constructor prepares the application
 * singleton, toast and app config. onInit then stores the configuration in fields and either
 * starts init at once or waits for onRequestPermissionsResult. init calls initApp, sends a start
 * log and, 2000 ms later, runs launchActivityLogic, which branches on first start and on the login
 * manager's user type. Every exit through gotoMainActivityWithJump removes the pending 5000 ms
 * fallback and cancels the ad SDK before handing off to the view.
 */
package cn.belriria.star.presenter.launch.hzt;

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

import cn.belriria.adsdk.BelriRiaADSDK;
import cn.belriria.apk_download_manage.ApkDownloadManage;
import cn.belriria.audioplayer.BelriRiaAudioPlayerSDK;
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
import cn.belriria.lvbim.BelriRiaLVBIMSDK;
import cn.belriria.lvbim.IMUserStatusListener;
import cn.belriria.lvbim.IUserInfo;
import cn.belriria.lvbim.im.IMOnlineMessageReceiveListener;
import cn.belriria.lvbim.im.model.IMFriendProfile;
import cn.belriria.push.BelriRiaPushSDK;
import cn.belriria.share.BelriRiaShareSDK;
import cn.belriria.share.sina_weibo.SimpleSinaOauth;
import cn.belriria.share.sina_weibo.SimpleSinaSendWeibo;
import cn.belriria.star.presenter.XXBasePresenter;
import cn.belriria.star.presenter.launch.LaunchView;
import cn.belriria.statistical.BelriRiaStatisticalAnalysisSDK;

import com.tencent.TIMMessage;
import com.tools.ThemeManage;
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
 * Holds the configuration given to onInit until init reads it, plus one main-thread handler that
 * all timed launch steps share; every navigation is a call on the view rather than an activity
 * started here.
 */
public class HZTLaunchPresenter extends XXBasePresenter<LaunchView> {

    /*
     * 相关定义
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Bound to the main looper, so every postDelayed runnable here, including the fallback jump,
     * runs on the UI thread; removeCallbacks in gotoMainActivityWithJump can only drop the
     * fallback because this same handler posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Tags the permission request made in checkPermissions; onRequestPermissionsResult ignores
     * callbacks carrying any other code, so other permission requests from the same activity never
     * trigger init.
     */
    private final int RequestCodeForPermissions = SimpleRequestCodeMaker.requestCodeMaker(this, 1);

    /*
     * App 配置相关参数，相关参数信息详见 onInit 方法中的参数注释
     */
    private String appName;
    /**
     * These configuration fields stay null or zero until onInit assigns them; initApp and
     * launchActivityLogic read them, so init must not run before onInit has stored them.
     */
    private String mainUrl;
    private String starId;
    private String starName;
    private String liveServerUrl;
    private String imId;
    private String imAccountType;
    private String youmengKey;
    private String sinaWeiboSDK_AppKey;
    private String sinaWeiboSDK_AppSecret;
    private String sinaWeiboSDK_RedirectUrl;
    private String sinaWeiboSDK_Scope;
    private String weixinSDK_AppId;
    private String weixinSDK_AppSecret;
    private String QQZoneSDK_AppId;
    private String QQZoneSDK_AppKey;
    private String statisticalAnalysisSDK_AppKey;
    /**
     * Handed to the share SDK in initApp as its fallback image.
     */
    private Bitmap defaultShareImage;
    private Uri groupMsgRemindSound;
    private Uri c2cMsgRemindSound;
    /**
     * When non-null for a Normal user, this replaces the ad flow with a direct jump 2000 ms after
     * launchActivityLogic runs.
     */
    private PushModel pushModel;
    private int imOnlinePushAudioResId;
    /**
     * Copied into the static IMFriendProfile.DefaultAvatarRes just before the IM SDK is
     * initialized.
     */
    private int IMFriendProfileDefaultAvatar;

    /*
     * 构造函数
     */
    public HZTLaunchPresenter(Activity context, LaunchView view,
                              boolean logIsOpen/*日志是否开启*/,
                              boolean isTestLine/*是否是测试线*/, AppConfig.TestLineType testLineType/*测试线类型*/,
                              String channel/*渠道标识*/) {
        super(context, view);
        // These three run in the constructor, before onInit, because initApp later reads
        // MyAppConfigManage's config (version name, log switch, channel, test-line flag) and needs
        // it already set up.
        ApplicationSingleton.getInstance.init(context.getApplication());
        SimpleToast.init(context.getApplication(), true);
        MyAppConfigManage.getInstance.init(context.getApplication(), logIsOpen, isTestLine, testLineType, channel);
    }

    /*
     * 抽象方法实现
     */
    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }

    /**
     * The no-argument hook does nothing; setup happens in the parameterized onInit overload, which
     * the caller has to invoke with the full configuration.
     */
    @Override
    public void onInit() {
    }

    /**
     * Nothing is cancelled here; the only handler post ever removed is the fallback, inside
     * gotoMainActivityWithJump.
     */
    @Override
    public void cancelAllNetRequest() {
    }

    /**
     * Does nothing, so a back press routed here leaves the timed launch steps posted on the
     * handler in place.
     */
    public void onBackPressed() {
    }

    /**
     * Casts the base presenter's context, which is the Activity passed to the constructor.
     */
    private Activity getActivity() {
        return (Activity)context;
    }

    /**
     * LaunchActivity 相关参数配置
     *
     * @param appName                       app名称
     * @param mainUrl                       mainUrl
     * @param starId                        明星ID
     * @param starName                      明星名称
     * @param pushModel                     推送消息
     * @param liveServerUrl                 直播server接口根url
     * @param imId                          当前im服务的初始化ID
     * @param imAccountType                 IM的账号类型
     * @param youmengKey                    友盟APPKEY
     * @param sinaWeiboSDK_AppKey           新浪微博SDK AppKey
     * @param sinaWeiboSDK_AppSecret        新浪微博SDK AppSecret
     * @param sinaWeiboSDK_RedirectUrl      新浪微博SDK回调地址
     * @param sinaWeiboSDK_Scope            新浪微博SDK Scope
     * @param weixinSDK_AppId               微信SDK AppId
     * @param weixinSDK_AppSecret           微信SDK AppSecret
     * @param qqZoneSDK_appId               qq空间AppId
     * @param qqZoneSDK_appKey              qq空间AppKey
     * @param statisticalAnalysisSDK_AppKey 统计分析SDK AppKey
     * @param defaultShareImage             默认分享图片
     * @param imOnlinePushAudioResId        IM在线消息推送提示音频
     * @param c2cMsgRemindSound             C2C文本消息提醒音
     * @param groupMsgRemindSound           群组文本消息提醒音
     * @param imFriendProfileDefaultAvatar  IM未提供用户头像时本地默认提供的用户头像资源
     */
    public void onInit(String appName,
                       String mainUrl, String starId, String starName, PushModel pushModel,
                       String liveServerUrl, String imId, String imAccountType,
                       String youmengKey,
                       String sinaWeiboSDK_AppKey, String sinaWeiboSDK_AppSecret, String sinaWeiboSDK_RedirectUrl, String sinaWeiboSDK_Scope,
                       String weixinSDK_AppId, String weixinSDK_AppSecret, String qqZoneSDK_appId, String qqZoneSDK_appKey,
                       String statisticalAnalysisSDK_AppKey, Bitmap defaultShareImage,
                       int imOnlinePushAudioResId, Uri c2cMsgRemindSound, Uri groupMsgRemindSound, int imFriendProfileDefaultAvatar) {

        this.appName = appName;

        this.mainUrl = mainUrl;
        this.starId = starId;
        this.starName = starName;
        this.pushModel = pushModel;
        this.liveServerUrl = liveServerUrl;
        this.imId = imId;
        this.imAccountType = imAccountType;
        this.youmengKey = youmengKey;
        this.sinaWeiboSDK_AppKey = sinaWeiboSDK_AppKey;
        this.sinaWeiboSDK_AppSecret = sinaWeiboSDK_AppSecret;
        this.sinaWeiboSDK_RedirectUrl = sinaWeiboSDK_RedirectUrl;
        this.sinaWeiboSDK_Scope = sinaWeiboSDK_Scope;
        this.weixinSDK_AppId = weixinSDK_AppId;
        this.weixinSDK_AppSecret = weixinSDK_AppSecret;
        // No this. prefix is needed: the parameter is spelled qqZoneSDK_appId, so it does not
        // shadow the QQZoneSDK_AppId field.
        QQZoneSDK_AppId = qqZoneSDK_appId;
        QQZoneSDK_AppKey = qqZoneSDK_appKey;
        this.statisticalAnalysisSDK_AppKey = statisticalAnalysisSDK_AppKey;
        this.defaultShareImage = defaultShareImage;
        this.imOnlinePushAudioResId = imOnlinePushAudioResId;
        this.c2cMsgRemindSound = c2cMsgRemindSound;
        this.groupMsgRemindSound = groupMsgRemindSound;
        this.IMFriendProfileDefaultAvatar = imFriendProfileDefaultAvatar;

        /*
         * 检查权限
         */
        if (checkPermissions()) {
            // When some permission is missing, checkPermissions has already asked for it and
            // returned false; init then runs later from onRequestPermissionsResult, with every
            // field above already set.
            init();
        }
    }

    /**
     * 筛查Activity中的授权回调
     *
     * @param requestCode  请求码
     * @param permissions  所请求的权限
     * @param grantResults 权限授予状况
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the request made in checkPermissions counts here.
        if (requestCode == RequestCodeForPermissions) {
            // Every result must be granted: for [GRANTED, DENIED] the second entry sets false and
            // the loop stops. An empty grantResults array never enters the loop, leaves this true
            // and so runs init.
            boolean isGranted = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }

            if (isGranted) {
                init();
            }
            else {
                // No retry is made here; the view decides what to show for the refusal.
                view.showNoPermissions();
            }
        }
    }

    /**
     * Meant for the launch ad image; it reads the ad SDK's latest launch-ad response at click
     * time, not when the listener is built.
     */
    public View.OnClickListener getADImageClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the response and its jump must exist; otherwise the click does nothing, and
                // the 5000 ms fallback still takes the user to the main screen.
                if (BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean() != null
                        && BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean().getJump() != null) {
                    // Wrapping the jump in an HZTBanner and going through gotoMainActivityWithJump
                    // also removes the fallback and cancels the ad SDK.
                    gotoMainActivityWithJump(new HZTBanner(BelriRiaADSDK.getInstance.getLatestAppLaunchAdNetRespondBean().getJump()));
                }
            }
        };
    }

    /*
     * 私有方法
     */

    private void init() {

        /*
         * 其他依赖类初始化
         */
        initApp(getActivity().getApplication());

        /*
         * 发送App启动日志
         */
        SendLogMangeSingleton.getInstance.sendLog(new SendLogNetRequestBean(GlobalConstant.LogEnum.AppStart.getEvent(), ""));

        /*
         * 启动跳转逻辑
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2000 ms after init on the main thread, after initApp and the start log; the
                // login manager and ad SDK it relies on were set up in initApp.
                launchActivityLogic();
            }
        }, 2000);
    }

    /**
     * Order matters. The cache path tool gets appName first because later steps ask it for
     * directories. The disk and memory caches and CacheManageSingletonForHZT come before the
     * network engine that takes that cache. The network engine comes before every component handed
     * getNetworkEngine(). LoginManageSingleton comes before the IM SDK, whose IUserInfo reads it.
     * SendLogMangeSingleton is set up here before init sends the start log.
     */
    private void initApp(final Application application) {

        /*
         * 应用中要用到的本地缓存
         */
        LocalCacheDataPathConstantTools.init(appName);
        // Creates the directories whose paths are later passed to the area database, download, ad,
        // share-image and theme components.
        LocalCacheDataPathConstantTools.createLocalCacheDirectories();

        /*
         * 全局数据缓存工具类初始化
         */
        GlobalDataCacheForDiskTools.init(application, appName, MyAppConfigManage.getInstance.getAppConfig().getAppVersionName());

        /*
         * 全局数据缓存单例初始化
         */
        GlobalDataCacheForMemorySingleton.getInstance.init();
        // Has to be ready before AppNetworkEngineSingleton, which receives this instance as its
        // cache.
        CacheManageSingletonForHZT.getInstance.init();

        /*
         * 手机设备信息、App配置信息打印
         * DebugLog工具类初始化
         */
        PrintDeviceInfoTools.printDeviceInfo(application, MyAppConfigManage.getInstance.getAppConfig());
        // The log switch comes from the config built in the constructor.
        DebugLog.init(MyAppConfigManage.getInstance.getAppConfig().isLogIsOpen());

        /*
         * 应用网络引擎初始化
         */
        AppNetworkEngineSingleton.getInstance.init(application.getApplicationContext(), mainUrl, CacheManageSingletonForHZT.getInstance);

        /*
         * SubmitReportManageSingleton 初始化
         */
        SubmitReportManageSingleton.getInstance.init();

        /*
         * 设备本地相册查询工具静态类初始化
         * 设备行政区域数据查询工具静态类初始化
         */
        SimpleLocalPhotoQueryTools.getInstance.init(application.getApplicationContext());
        SimpleAreaQueryTools.getInstance.init(application, LocalCacheDataPathConstantTools.localCacheAreaDatabaseRootPathInSDCard().getPath());

        /*
         * 应用登录管理器初始化
         */
        LoginManageSingleton.getInstance.init(application, starId, starName);

        /*
         * 心跳管理单例初始化
         * 心跳开始
         */
        HeartbeatManageSingleton.getInstance.init(application.getApplicationContext());
        // The heartbeat starts during launch, before any navigation choice is made.
        HeartbeatManageSingleton.getInstance.startHeartbeat();

        /*
         * 新浪微博OAuth工具类初始化
         */
        SimpleSinaOauth.getInstance.init(
                application.getApplicationContext(),
                sinaWeiboSDK_AppKey,
                sinaWeiboSDK_AppSecret,
                sinaWeiboSDK_RedirectUrl,
                sinaWeiboSDK_Scope
        );

        /*
         * 用户在线状况上报器初始化
         */
        UserOnlineTimeReportManageSingleton.getInstance.init(application);

        /*
         * 程序新版本测试服务初始化
         */
        AppNewVersionTestSingleton.getInstance.init(application, MyAppConfigManage.getInstance.getAppConfig(), AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "applatestversioninfo");

        /*
         * 应用下载管理器初始化
         */
        try {
            // A SimpleIllegalArgumentException is only printed, so the rest of initApp still runs
            // when this step throws.
            ApkDownloadManage.getInstance.init(application.getApplicationContext(), LocalCacheDataPathConstantTools.promotionAppsDirCachePathInSDCard().getPath(), 1,
                    AppNetworkEngineSingleton.getInstance.getNetworkEngine());
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }

        /*
         * 安卓下载管理器初始化
         */
        SimpleAndroidDownloadManager.getInstance.init(application.getApplicationContext());

        /*
         * 第三方分享SDK初始化
         */
        SocializeConstants.APPKEY = youmengKey;
        // Share platform keys go to the socialize PlatformConfig; the microblog entry reuses the
        // same key pair given to SimpleSinaOauth above.
        PlatformConfig.setWeixin(weixinSDK_AppId, weixinSDK_AppSecret);
        PlatformConfig.setSinaWeibo(sinaWeiboSDK_AppKey, sinaWeiboSDK_AppSecret);
        PlatformConfig.setQQZone(QQZoneSDK_AppId, QQZoneSDK_AppKey);

        /**
         * 启动连接手环的后台服务
         */
        view.startBandService();

        /*
         * 用于同步帖子至第三方分享平台的图片临时缓存路径初始化
         */
        SimpleSinaSendWeibo.getInstance.init(
                application,
                LocalCacheDataPathConstantTools.postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard().getPath()
        );

        /**
         * App启动广告SDK 初始化
         */
        BelriRiaADSDK.getInstance.init(application, LocalCacheDataPathConstantTools.appAdCachePathInSDCard().getPath(), AppNetworkEngineSingleton.getInstance.getNetworkEngine(),
                "applaunchad");

        /*
         * 发送日志管理器初始化
         */
        SendLogMangeSingleton.getInstance.init(application, AppNetworkEngineSingleton.getInstance.getNetworkEngine());

        /*
         * IM SDK 初始化
         */
        IMFriendProfile.DefaultAvatarRes = this.IMFriendProfileDefaultAvatar;
        // The IM SDK gets two callbacks. The IUserInfo forwards each query to LoginManageSingleton
        // at call time, so it reports the current login. The status listener turns a lost IM
        // session into a TokenInvalid local broadcast.
        BelriRiaLVBIMSDK.getInstance.init(
                application.getApplicationContext(),
                appName,
                mainUrl,
                liveServerUrl,
                imId,
                imAccountType,
                new IUserInfo() {
                    @Override public boolean isHasLoginUser() {
                        return LoginManageSingleton.getInstance.isHasLoginUser();
                    }
                    @Override public String getUserId() {
                        return LoginManageSingleton.getInstance.getUserId();
                    }
                    @Override public int getVipLevel() {
                        // Level-type values are turned into plain ints, through getCode here and
                        // getLevel below, for the IM SDK.
                        return LoginManageSingleton.getInstance.getVipLevel().getCode();
                    }
                    @Override public String getNickname() {
                        return LoginManageSingleton.getInstance.getNickname();
                    }
                    @Override public String getUserIconUrl() {
                        return LoginManageSingleton.getInstance.getUserIconUrl();
                    }
                    @Override public int getLevel() {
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
                    public boolean isTargetUserLogin(String targetUserId) {
                        return LoginManageSingleton.getInstance.isTargetUserLogin(targetUserId);
                    }
                },
                new IMUserStatusListener() {
                    @Override public void onForceOffline() {
                        ToolsForThisProject.sendDebugLog(GlobalConstant.DebugLogTypeEnum.UserUnknownLogout,
                                "TIMManager->TIMUserStatusListener->onForceOffline");
                        // With no logged-in user, the event is only recorded as a debug log and no
                        // broadcast is sent.
                        if (!LoginManageSingleton.getInstance.isHasLoginUser()) {
                            return;
                        }

                        // Receivers of the TokenInvalid action carry out the logout; this code
                        // only announces it.
                        ToolsForThisProject.sendLocalBroadcast(new Intent(GlobalConstant.LocalBroadcastAction.TokenInvalid.name()));
                    }

                    @Override public void onUserSigExpired() {
                        ToolsForThisProject.sendDebugLog(GlobalConstant.DebugLogTypeEnum.UserUnknownLogout,
                                "TIMManager->TIMUserStatusListener->onUserSigExpired");
                        if (!LoginManageSingleton.getInstance.isHasLoginUser()) {
                            return;
                        }

                        ToolsForThisProject.sendLocalBroadcast(new Intent(GlobalConstant.LocalBroadcastAction.TokenInvalid.name()));
                    }

                    @Override public void onIMLoginFailedOf6208Or70001() {
                        ToolsForThisProject.sendDebugLog(GlobalConstant.DebugLogTypeEnum.UserUnknownLogout,
                                "TIMManager.getInstance().login->onError : code = 6208 or 70001");
                        // Unlike the two callbacks above, this path broadcasts even when no user
                        // is logged in, and it uses the overload that takes the enum action
                        // directly.
                        ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.TokenInvalid);
                    }
                }
        );

        // Every online message received plays the configured alert audio resource, whatever the
        // message holds.
        BelriRiaLVBIMSDK.getInstance.setOnlineMessageReceiveListener(new IMOnlineMessageReceiveListener() {
            @Override
            public void onReceiveMessage(TIMMessage timMessage) {
                SimpleAudioManageSingleton.getInstance.start(imOnlinePushAudioResId);
            }
        });

        // One-to-one and group messages get separate reminder sound URIs.
        BelriRiaLVBIMSDK.getInstance.setC2cMsgRemindSound(this.c2cMsgRemindSound);
        BelriRiaLVBIMSDK.getInstance.setGroupMsgRemindSound(this.groupMsgRemindSound);

        /*
         * 推送 SDK 初始化
         */
        BelriRiaPushSDK.getInstance.init(application);

        /*
         * 统计分析 SDK 初始化
         */
        BelriRiaStatisticalAnalysisSDK.getInstance.init(application, statisticalAnalysisSDK_AppKey, MyAppConfigManage.getInstance.getAppConfig().getChannel()
                , MyAppConfigManage.getInstance.getAppConfig().isTestLine(), false, youmengKey);

        /*
         * 第三方分享 SDK 初始化
         */
        BelriRiaShareSDK.getInstance.init(this.defaultShareImage);

        /*
         * 音频播放 SDK 初始化
         */
        BelriRiaAudioPlayerSDK.getInstance.init(application);

        /*
         * 主题 (MainActivity 的 tab 图标等) 初始化, 接口路径是 theme
         */
        ThemeManage.getInstance.init(application, LocalCacheDataPathConstantTools.themeCachePathInSDCard().getPath(),
                AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "theme");

        /*
         * 应用配置信息打印
         */
        Log.e(TAG, "App Config : " + MyAppConfigManage.getInstance.getAppConfig().toString());
    }

    /**
     * Only a non-null push for a Normal user navigates; for null or any other user type the call
     * does nothing. It goes straight to the view, so neither the fallback timer nor the ad SDK is
     * cancelled by this call.
     */
    public void handleClickStatusBarPush(PushModel pushModel) {

        if (pushModel == null) {
            return;
        }

        GlobalConstant.UserTypeEnum userTypeEnum = LoginManageSingleton.getInstance.getUserTypeEnum();
        if (userTypeEnum == GlobalConstant.UserTypeEnum.Normal) {
            view.gotoMainActivityWithJump(pushModel.getJump());
        }
    }

    /**
     * Called after the first-start video ends. It mirrors the non-first-start branch of
     * launchActivityLogic, except that Normal users go straight to the main screen with no push or
     * ad step.
     */
    public void onFirstStartVideoCompletion() {

        GlobalConstant.UserTypeEnum userTypeEnum = LoginManageSingleton.getInstance.getUserTypeEnum();
        switch (userTypeEnum) {
            case NewRegister:
                view.gotoComplementUserInfoActivity();
                // Each non-main destination clears the launch activity's resources itself; the
                // main-screen branches get that from gotoMainActivityWithJump.
                view.clearLaunchActivityResource();
                break;

            case Guest:
                view.gotoLoginRegisterEntryActivity();
                view.clearLaunchActivityResource();
                break;

            case Normal:
                gotoMainActivity();
                break;
            // Blacklisted users also reach the main screen; no separate path exists for them here.
            case Blacklist:
                gotoMainActivity();
                break;
        }
    }

    /**
     * Fallback that sends a Normal user with no push to the main screen 5000 ms after the ad flow
     * starts; it lives in a field so gotoMainActivityWithJump can remove it.
     */
    private Runnable delayedGotoMainActivity = new Runnable() {
        @Override
        public void run() {
            gotoMainActivity();
        }
    };

    /**
     * Timeline for a returning Normal user with no push: this runs at 2000 ms after init, the ad
     * is requested at about 3000 ms, and the fallback fires at about 7000 ms unless a path through
     * gotoMainActivityWithJump removed it first.
     */
    private void launchActivityLogic() {

        /*
         * 如果是首次启动App，则播放启动视频，否则根据用户类型进行跳转
         */
        if (FirstMarkManage.getInstance.isFirstStartApp()) {
            // The flag is cleared before the video plays, so the next launch takes the user-type
            // branch even if this one is cut short.
            FirstMarkManage.getInstance.setFirstStartApp(false);
            // A further 2000 ms delay, so the video starts about 4000 ms after init; what follows
            // comes from onFirstStartVideoCompletion.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.playFirstStartVideo();
                }
            }, 2000);
        }
        else {

            GlobalConstant.UserTypeEnum userTypeEnum = LoginManageSingleton.getInstance.getUserTypeEnum();
            switch (userTypeEnum) {
                case NewRegister:
                    view.gotoComplementUserInfoActivity();
                    view.clearLaunchActivityResource();
                    break;

                case Guest:
                    view.gotoLoginRegisterEntryActivity();
                    view.clearLaunchActivityResource();
                    break;

                case Normal:
                    {
                        // A push delivered at launch takes priority over the ad: the jump happens
                        // 2000 ms later through the view directly, and the fallback is never
                        // posted.
                        if (pushModel != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    view.gotoMainActivityWithJump(pushModel.getJump());
                                }
                            }, 2000);
                        }
                        else {
                            // Posted before the ad request, so the user reaches the main screen
                            // even if the ad SDK never calls back.
                            handler.postDelayed(delayedGotoMainActivity, 5000);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // noAD leaves at once through gotoMainActivity. An image ad is
                                    // only shown; the user then leaves by clicking it or through
                                    // the fallback. A video ad does nothing, so the fallback
                                    // applies.
                                    BelriRiaADSDK.getInstance.requestAppLaunchAd(new BelriRiaADSDK.IRequestADAsyncListener() {
                                        @Override
                                        public void noAD() {
                                            gotoMainActivity();
                                        }

                                        @Override
                                        public void hasImageAD(String imageFullPath, Banner latestAppLaunchAdNetRespondBean) {
                                            view.showADImage(imageFullPath);
                                        }

                                        @Override
                                        public void hasVideoAD(String videoFullPath) {

                                        }
                                    });
                                }
                            }, 1000);
                        }
                    }
                    break;
                case Blacklist:
                    gotoMainActivity();
                    break;
            }
        }
    }

    /**
     * @return 当前应用所需要的权限
     */
    private Set<String> myAppPermissions() {

        // A fresh set on every call, holding the two external storage permissions.
        Set<String> permissions = new HashSet<>();

        /*
         * 读取存储
         */
        permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        /*
         * 写入存储
         */
        permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissions;
    }

    /*
     * 判断权限是否允许
     */
    private boolean checkPermissions() {

        // Below API 23, permissions are granted at install time, so init proceeds with no runtime
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        /*
         * All requested permissions.
         */
        Set<String> permissions = new HashSet<>();

        /*
         * 当前应用所需要的权限
         */
        permissions.addAll(myAppPermissions());

        /*
         * 推送SDK可能需要的权限
         */
        permissions.addAll(BelriRiaPushSDK.getPermissions());

        /*
         * Denied permissions.
         */
        Set<String> permissionDenied = new HashSet<>();

        /*
         * 遍历所有权限
         */
        for (String permission : permissions) {

            /*
             * Checking the permission granted or not.
             */
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Collecting only the denied permissions means the prompt lists just what is
                // missing; the HashSet above already merged any duplicates between the app's list
                // and the push SDK's list.
                permissionDenied.add(permission);
            }
        }

        /*
         * Requesting denied permissions.
         */
        if (permissionDenied.size() > 0) {
            // Returning false stops onInit from calling init; the answer comes back to
            // onRequestPermissionsResult under RequestCodeForPermissions.
            getActivity().requestPermissions(permissionDenied.toArray(new String[permissionDenied.size()]), RequestCodeForPermissions);
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * 跳转到appActivity主页，之后LaunchActivity的生命力周期结束
     */
    private void gotoMainActivity() {
        // The same exit as an ad click, only with no jump model.
        gotoMainActivityWithJump(null);
    }
    private void gotoMainActivityWithJump(HZTBanner jumpModel) {
        // Removing the fallback first keeps a second main-screen navigation from firing 5000 ms
        // after the ad flow began.
        handler.removeCallbacks(delayedGotoMainActivity);
        // Also asks the ad SDK to cancel its pending work before the launch screen is left.
        BelriRiaADSDK.getInstance.cancel();
        view.gotoMainActivityWithJump(jumpModel);
        // Launch resources are released only after the view has been told to open the main screen.
        view.clearLaunchActivityResource();
    }
}
