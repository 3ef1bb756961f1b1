/*
 * Keeps SDK-wide runtime state in a single enum constant: the context, a SharedPreferences store
 * holding the band-initialized flag, and the currently linked band. init must run before the
 * preference methods or any broadcast, because they use the context and preferences it sets.
 * Changing the linked band posts a task to the main thread. That task sends a local
 * BandLinkStateChange broadcast and, while a band is linked, asks the BLE service to read RSSI.
 */
package cn.belriria.band.global_data_cache;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import cn.belriria.band.sdk_command_model.BandDeviceModel;
import cn.belriria.core.utils.DebugLog;

import com.yc.peddemo.sdk.BLEServiceOperate;

/**
 * 本Enum类主要用来存储项目的一些全局数据.
 */
public enum BelriRiaBandGlobalDataCache {

    /**
     * 单例对象.
     */
    getInstance;

    private final String TAG = getClass().getSimpleName();

    private Context context;

    private SharedPreferences sharedPreferences;

    private BandDeviceModel currentLinkingBand;

    /**
     * 初始化.
     * @param context
     *      上下文对象.
     */
    public void init(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(BelriRiaBandGlobalConstant.APP_NAME, Context.MODE_PRIVATE);

    }

    private enum CacheDataNameEnum {

        /**
         * 初始化手环 成功.
         */
        InitBandSuccess,
        ;

    }

    /**
     * 设置 手环是否初始化成功.
     * @param successOrFail
     *      true 成功. false 失败.
     */
    public void setBandInitSuccess(boolean successOrFail) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putBoolean(CacheDataNameEnum.InitBandSuccess.name(), successOrFail);

        // commit writes synchronously, and its success result is ignored.
        editor.commit();
    }

    /**
     * 手环是否初始化成功.
     * @return true 成功. false 失败.
     */
    public boolean isBandInitSuccess() {
        // Returns the default false until setBandInitSuccess has stored a value.
        return this.sharedPreferences.getBoolean(CacheDataNameEnum.InitBandSuccess.name(), false);
    }

    /**
     * 取出当前连接的手环.
     * @return 返回对象手环对象, 如果没有连接的话, 返回null.
     */
    public BandDeviceModel getCurrentLinkingBand() {
        return this.currentLinkingBand;
    }

    /**
     * 发送 蓝牙状态变化 广播.
     */
    private void sendBandLinkStateChangeBroadcast() {
        // Posting through the main-looper handler runs the broadcast on the main thread, whichever
        // thread called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DebugLog.e(TAG, "SDK链接手环状态发生改变.");
                //发送广播通知 SDK 链接手环状态发生改变.
                final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                final Intent intent = new Intent(BelriRiaBandGlobalConstant.LocalBroadcastAction.BandLinkStateChange.name());
                localBroadcastManager.sendBroadcast(intent);

                // The field is read when the task runs, not when it was posted, so a band cleared
                // in between skips the RSSI read.
                if(currentLinkingBand != null) {
                    //去取一下 rssi.
                    final BLEServiceOperate linkServiceOperater = BLEServiceOperate.getInstance(context);
                    linkServiceOperater.getBleService().readRssi();
                }

            }
        });
    }

    /**
     * 设置当前连接的手环.
     * @param currentLinkingBand
     *      当前连接的手环, 没有连接时为 null.
     */
    public void setCurrentLinkingBand(BandDeviceModel currentLinkingBand) {

        // Broadcasts only on a real change. Null to null and an equal band are ignored. Null to a
        // band, a band to another band, and a band to null each store the new value and broadcast.
        if(this.currentLinkingBand == null && currentLinkingBand == null) {
            return;
        }else if(this.currentLinkingBand != null) {
            if(this.currentLinkingBand.equals(currentLinkingBand)) {
                return;
            }
            this.currentLinkingBand = currentLinkingBand;
            sendBandLinkStateChangeBroadcast();
        }else {
            this.currentLinkingBand = currentLinkingBand;
            sendBandLinkStateChangeBroadcast();
        }
    }

    /**
     * Initialized together with the enum constant, before any method can post to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
}
