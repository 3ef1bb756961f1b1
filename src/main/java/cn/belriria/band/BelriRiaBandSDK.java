/*
 * Holds the SDK's process-wide state in a single enum constant and turns request beans into
 * asynchronous band commands. initSDK must run first: it stores the application and credentials,
 * initializes the global data cache and network engine, and sets the flag that requestCommand
 * checks. requestCommand builds a command for the bean's class through the factory, runs it as a
 * FutureTask on a cached thread pool, and adds it to the shared commandCache. On the first request
 * made once the BLE service exists, one ICallback is installed that forwards each device result to
 * every cached command not marked deleted. Listener notifications are posted to the main looper so
 * they run on the UI thread.
 */
package cn.belriria.band;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.belriria.band.global_data_cache.BelriRiaBandGlobalDataCache;
import cn.belriria.band.sdk_command_model.BandDeviceModel;
import cn.belriria.band.sdk_command_model.BandSDKCommandRunnable;
import cn.belriria.band.sdk_command_model.BandSDKCommandRunnableFactory;
import cn.belriria.band.sdk_command_model.RequestCommandHandleOfFuture;
import cn.belriria.band.sybelia.BandNetworkEngineSingleton;
import com.yc.peddemo.sdk.BLEServiceOperate;
import com.yc.peddemo.sdk.ICallback;
import com.yc.peddemo.sdk.ICallbackStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.SimpleReachabilityTools;

/**
 * An enum with one constant gives one instance per process, created by the JVM when the class is
 * first used.
 */
public enum BelriRiaBandSDK {

    getInstance;

    /**
     * Log tag passed to DebugLog by requestCommand and the device callback.
     */
    private final String TAG = this.getClass().getSimpleName();

    private Application application;
    /**
     * Only initSDK sets this to true, and nothing here clears it, so reset leaves requestCommand
     * usable.
     */
    private boolean isInitialized = false;
    /**
     * Threads are created on demand and reused, so commands submitted together can run at the same
     * time.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper; every listener callback from this class is posted through it.
     */
    private Handler handlerInMainLooper = new Handler(Looper.getMainLooper());
    /**
     * The same list instance is handed to each command through setCommandCache, and the device
     * callback holds its lock while notifying.
     */
    private final List<BandSDKCommandRunnable> commandCache = Collections.synchronizedList(new ArrayList<BandSDKCommandRunnable>());
    /**
     * Read and written by requestCommand outside any lock; it keeps the device callback from being
     * installed again on later requests.
     */
    private volatile boolean isSetBandCallbackFinish;
    /**
     * 调试模式, 默认为开启状态.
     */
    private boolean isDebug = true;

    /**
     * 该属性的入参, 由接入该SDK的开发者提供.
     */
    private String developerId;
    /**
     * 该属性的入参, 由接入该SDK的开发者提供.
     */
    private String appKey;

    /**
     * 当前SDK版本号.
     */
    public String version() {
        return "v0.1.0";
    }

    public Application getContext() {
        return application;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * 设置调试模式
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 获取当前连接的设备. (返回值有可能为null.)
     */
    public BandDeviceModel getCurrentLinkingBand(){
        return BelriRiaBandGlobalDataCache.getInstance.getCurrentLinkingBand();
    }

    /**
     * 判断手环是否可用 (手环最低Android版本为4.3, 并且要支持蓝牙4.0.)
     */
    public boolean sdkEnable(Context context) {
        // API level 18 is Android 4.3, the first release with the BLE APIs, and the feature flag
        // confirms the hardware supports Bluetooth LE.
        if (Build.VERSION.SDK_INT >= 18 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化SDK. (developerId 和 appKey 由接入该SDK的开发者提供.)
     */
    public synchronized void initSDK(Application application, String developerId, final String appKey) throws Exception {
        // Both checks throw before any field is written, so a failed call keeps the values from an
        // earlier successful one.
        if (null == application || TextUtils.isEmpty(developerId) || TextUtils.isEmpty(appKey)) {
            throw new SimpleIllegalArgumentException("入参 application | developerId | appKey不能为空.");
        }

        if (!sdkEnable(application)) {
            throw new IllegalStateException("手环不可用 (手环最低Android版本为4.3, 并且要支持蓝牙4.0.)");
        }

        this.appKey = appKey;
        this.application = application;
        this.developerId = developerId;

        BelriRiaBandGlobalDataCache.getInstance.init(application);
        BandNetworkEngineSingleton.getInstance.init(application);
        // Set only after both init calls return; if either throws, the SDK stays uninitialized.
        isInitialized = true;

        //蓝牙初始化
        BLEServiceOperate.getInstance(application);
        // The BLEServiceOperate singleton is tied to the application here; requestCommand later
        // asks it for its BLE service before installing the device callback.
        BLEServiceOperate.getInstance(this.application).isSupportBle4_0();
    }

    /**
     * 异步执行命令入口. (外部只要调用这个, 就可以执行命令了.)
     *
     * @param requestBean 要请求的bean
     */
    public <RequestBean> INetRequestHandle requestCommand(Context context, RequestBean requestBean) {
        // With no listener, any failure is reported only through the nil handle that is returned.
        return requestCommand(context, requestBean, null);
    }

    /**
     * 异步执行命令入口. (外部只要调用这个, 就可以执行命令了.)
     *
     * @param requestBean 要请求的bean
     * @param listener 返回数据异步接口
     * @return 能执行命令则返回对应的 INetRequestHandle, 否则返回一个空实现的 INetRequestHandle.
     */
    public <RequestBean, RespondBean> INetRequestHandle requestCommand(final Context context, final RequestBean requestBean, final IBandCommandAsyncResponseListener<RespondBean> listener) {
        DebugLog.i(TAG, "开始执行Command --> ");
        // Returned unchanged whenever any step below throws.
        INetRequestHandle requestHandle = new NetRequestHandleNilObject();

        // Every failure, including an unsupported device, an uninitialized SDK or a null bean, is
        // caught below and reported to the listener instead of reaching the caller.
        try {
            // 验证手环是否可用
            if (!sdkEnable(context)) {
                throw new IllegalStateException("手环不可用 (手环最低Android版本为4.3, 并且要支持蓝牙4.0.)");
            }

            if (!isInitialized) {
                throw new IllegalStateException("SDK尚未初始化!");
            }

            //禁止入参为空
            if (null == requestBean) {
                throw new NullPointerException("入参 requestBean 为空");
            }

            //----------执行Command----------
            //BLEService只需要设置一次回调
            if(!isSetBandCallbackFinish && null != BLEServiceOperate.getInstance(this.application).getBleService()){
                //设置设备回调
                BLEServiceOperate.getInstance(this.application).getBleService().setICallback(new ICallback() {

                    // Runs on whichever thread the BLE service calls back on; a successful
                    // DISCONNECT_STATUS clears the current band before commands are notified, so
                    // they already see it as gone.
                    @Override
                    public void OnResult(boolean isSuccess, int resultCode) {
                        DebugLog.e(TAG, "result = " + isSuccess + ", status = " + getBandErrorCodeString(resultCode));

                        if(isSuccess && resultCode == ICallbackStatus.DISCONNECT_STATUS) {
                            BelriRiaBandGlobalDataCache.getInstance.setCurrentLinkingBand(null);
                        }

                        //遍历回调出去 (遍历副本: 取消的命令在 OnResult 中把自己从 commandCache 删除)
                        synchronized (commandCache) {
                            // Holding the list's lock also makes requestCommand's add wait until
                            // every command has been notified.
                            for(BandSDKCommandRunnable command : new ArrayList<BandSDKCommandRunnable>(commandCache)){
                                if(!command.isDel()) {
                                    command.OnResult(isSuccess, resultCode);
                                }
                            }
                        }
                    }

                    // Results that carry a data payload are not forwarded to commands.
                    @Override
                    public void OnDataResult(boolean isSuccess, int resultCode, byte[] data) {

                    }
                });

                // Set only after setICallback returns; if the BLE service was still null, the flag
                // stays false and the next request tries again.
                isSetBandCallbackFinish = true;

            }

            //根据入参的类型创建对应的Command.
            BandSDKCommandRunnable<RequestBean, RespondBean> bandSDKCommandRunnable = BandSDKCommandRunnableFactory.createCommandRunnable(requestBean.getClass());

            DebugLog.i(TAG, "commandRunnable = " + bandSDKCommandRunnable.toString());

            // The command's run method does the work; since the given result is null, get() on
            // this task yields null and data reaches the caller through the listener.
            FutureTask<RespondBean> task = new FutureTask<RespondBean>(bandSDKCommandRunnable, null);
            bandSDKCommandRunnable.setContext(context);
            bandSDKCommandRunnable.setHandlerInMainLooper(handlerInMainLooper);
            bandSDKCommandRunnable.setFuture(task);
            bandSDKCommandRunnable.setRequestBean(requestBean);
            bandSDKCommandRunnable.setCommandAsyncResponseListener(listener);
            bandSDKCommandRunnable.setCommandCache(commandCache);

            // Submitted only after every setter above, so the command never starts without its
            // context, handler, future, bean, listener and cache.
            executorService.execute(task);

            // The handle returned to the caller wraps this FutureTask.
            requestHandle = new RequestCommandHandleOfFuture(task);

            if (null != listener) {
                // Posted rather than called directly so onBegin runs on the main thread.
                handlerInMainLooper.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBegin();
                    }
                });
            }

            // Joining commandCache is what lets the device callback installed above reach this
            // command.
            commandCache.add(bandSDKCommandRunnable);

        } catch (final Exception e) {
            // The listener receives, in order, onFailure, onEnd() and onEnd(FAILURE, null, error),
            // all carrying the Client_Error code and the exception's localized message.
            if (null != listener) {
                handlerInMainLooper.post(new Runnable() {
                    @Override
                    public void run() {
                        ErrorBean errorBean = new ErrorBean(ErrorCodeEnum.Client_Error.getCode(), e.getLocalizedMessage());
                        listener.onFailure(errorBean);
                        listener.onEnd();
                        listener.onEnd(NetRequestResultEnum.FAILURE, null, errorBean);
                    }
                });
            }
        }

        // A FutureTask-backed handle on success, otherwise the nil handle created at the start.
        return requestHandle;
    }

    /**
     * 蓝牙是否开启.
     */
    public boolean isBluetoothEnable(Context context) {
        // A null adapter and a disabled adapter both give false.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
            /**
             * 蓝牙是开启状态.
             */
            return true;
        } else {
            /**
             * 1. bluetoothAdapter为null, 说明系统不支持蓝牙或者未安装蓝牙硬件支持.
             * 2. 蓝牙关闭.
             */
            return false;
        }
    }

    /**
     * 网络是否可达.
     */
    public boolean isNetReachable(Context context) {
        // Reachability is delegated entirely to SimpleReachabilityTools.
        return SimpleReachabilityTools.isReachable(context);
    }

    /**
     * 重置SDK.
     */
    public void reset() {
        // 1. 断开手环设备
        BandDeviceModel currentLinkingBand = getCurrentLinkingBand();

        // Disconnects only when a band is recorded; the cache below is cleared either way, while
        // initialization and cached commands stay untouched.
        if(null != currentLinkingBand) {
            BLEServiceOperate.getInstance(this.application).disConnect();
        }

        // 2. 清除全局的缓存
        BelriRiaBandGlobalDataCache.getInstance.setCurrentLinkingBand(null);
        // 初始化同步状态 未成功
        BelriRiaBandGlobalDataCache.getInstance.setBandInitSuccess(false);
    }

    //获取设备返回值信息
    public String getBandErrorCodeString(int bandError) {
        // Maps ICallbackStatus codes to log text for OnResult; branches are checked top to bottom
        // and the first match wins.
        if (bandError == ICallbackStatus.REAL_TIME_STEP) {
            return "当前属于实时步数操作==0";
        } else if (bandError == ICallbackStatus.OFFLINE_STEP_SYNCING) {
            return "离线步数同步中==1";
        } else if (bandError == ICallbackStatus.OFFLINE_STEP_SYNC_OK) {
            return "离线步数同步完成==2";
        } else if (bandError == ICallbackStatus.REAL_TIME_SLEEP) {
            return "当前属于实时睡眠操作==3";
        } else if (bandError == ICallbackStatus.OFFLINE_SLEEP_SYNCING) {
            return "离线睡眠同步中==4";
        } else if (bandError == ICallbackStatus.OFFLINE_SLEEP_SYNC_OK) {
            return "离线睡眠同步完成==5";
        } else if (bandError == ICallbackStatus.SYNC_TIME_OK) {
            return "设置时间操作完成==6";
        } else if (bandError == ICallbackStatus.GET_BLE_VERSION_OK) {
            return "获取设备版本号操作完成==7";
        } else if (bandError == ICallbackStatus.REAL_TIME_STEP) {
            return "当前属于实时步数操作";
        } else if (bandError == ICallbackStatus.SET_STEPLEN_WEIGHT_OK) {
            return "设置身高体重操作完成==8";
        } else if (bandError == ICallbackStatus.GET_SPORT_STATUS_OK) {
            return "获取运动状态(计步或睡眠)操作完成==9";
        } else if (bandError == ICallbackStatus.GET_BLE_BATTERY_OK) {
            return "获取电量操作完成==10";
        } else if (bandError == ICallbackStatus.PRESS_DEVICE_BUTTON) {
            return "按下设备按钮操作==11";
        } else if (bandError == ICallbackStatus.SEND_INCALL_OR_SMS_NAME_OK) {
            return "发送来电或短信用户名字操作完成==12";
        } else if (bandError == ICallbackStatus.SENG_INCALL_NUMBER_OK) {
            return "发送来电号码操作完成==13";
        } else if (bandError == ICallbackStatus.SEND_SMS_NUMBER_OK) {
            return "发送短信号码操作完成==14";
        } else if (bandError == ICallbackStatus.SENG_OFFHOOK_OK) {
            return "挂断/接听电话操作完成==15";
        } else if (bandError == ICallbackStatus.SENG_QQ_COMMAND_OK) {
            return "发送QQ指令操作完成==16";
        } else if (bandError == ICallbackStatus.SENG_WECHAT_COMMAND_OK) {
            return "发送微信指令操作完成==17";
        } else if (bandError == ICallbackStatus.OPERATION_FAILE) {
            return "操作失败==18";
        } else if (bandError == ICallbackStatus.DISCONNECT_STATUS) {
            return "未连接/连接失败/断开连接==19";
        } else if (bandError == ICallbackStatus.CONNECTED_STATUS) {
            return "已连接==20";
        } else if (bandError == ICallbackStatus.DISCOVERY_DEVICE_SHAKE) {
            return "发现设备摇一摇(常用于摇摇拍照)==21";
        } else if (bandError == ICallbackStatus.OFFLINE_RATE_SYNCING) {
            return "离线心率同步中==22";
        } else if (bandError == ICallbackStatus.OFFLINE_RATE_SYNC_OK) {
            return "离线心率同步完成==23";
        } else if (bandError == ICallbackStatus.RATE_TEST_FAILE) {
            return "心率测试失败==24";
        } else if (bandError == ICallbackStatus.SEDENTARY_REMIND_OPEN) {
            return "久坐提醒已打开==25";
        } else if (bandError == ICallbackStatus.SEDENTARY_REMIND_CLOSE) {
            return "久坐提醒已关闭==26";
        } else {
            // Any code not listed above ends here.
            return "未知错误码.";
        }
    }


}
