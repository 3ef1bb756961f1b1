/*
 * Keeps SDK-wide state in one enum singleton: a persisted flag for whether initialization
 * succeeded, and an in-memory current band whose changes are announced by broadcast. init must run
 * first, because the other methods use the Context and SharedPreferences it stores. The band is
 * not persisted, so in every new process it starts as null, which means not connected.
 */
package com.belratro.belriria.global_data_cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.belratro.belriria.sdk_command_model.BandDeviceModel;

import utils.DebugLog;

/**
 * 说明: 本SDK的专门用于存取手环的状态等信息的缓存工具.
 * 这个是一个单例对象.
 */
public enum BelriRiaBandGlobalDataCache {

    /**
     * 单例对象.
     */
    getInstance;

    /**
     * 类名
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * sharePreference所有的缓存数据的键.
     */
    private static enum CacheDataNameEnum {

        /**
         * 判断sdk初始化成功没有.
         */
        InitBandSuccess
    }

    /**
     * 用于存取数据的工具类.
     */
    private SharedPreferences sharedPreferences;

    /***
     * 上下文对象, 广播需要用到.
     */
    private Context context;

    /**
     * Bound to the main looper, so broadcasts are sent on the main thread whatever thread sets the
     * band.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 初始化本缓存工具类.
     *
     * @param context 上下文对象.
     */
    public void init(Context context) {
        this.context = context;
        // The preferences file is named after the SDK's app name constant and is private to the
        // app.
        sharedPreferences = context.getSharedPreferences(BelriRiaBandGlobalConstant.APP_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * 保存初始化是否成功.
     */
    @SuppressLint("CommitPrefEdits")
    public void setBandInitSuccess(boolean isInitBandSuccess) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(CacheDataNameEnum.InitBandSuccess.name(), isInitBandSuccess);
        // commit writes synchronously, so the flag is stored before this method returns.
        editor.commit();
    }

    /**
     * 获取初始化是否成功.
     */
    public boolean isBandInitSuccess() {
        // Returns false when nothing has been stored yet.
        return sharedPreferences.getBoolean(CacheDataNameEnum.InitBandSuccess.name(), false);
    }

    /**
     * 缓存当前连接手环实体. 为空时候, 那么表示手环链接的状态是未连接状态.
     */
    private BandDeviceModel currentLinkingBand;

    /**
     * 获取当前手环连接.
     */
    public BandDeviceModel getCurrentLinkingBand() {
        return currentLinkingBand;
    }

    /**
     * 发送一个Band连接的监听信号的广播. 用于通知上层调用者手环连接状态发生改变.
     */
    private void sendBandLinkStateChangeBroadcast() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DebugLog.e(TAG, "SDK链接手环状态发生改变.");

                // The action string is the enum constant's name, and receivers must match it
                // exactly.
                Intent cloudPreferenceSettingsIntent = new Intent(BelriRiaBandGlobalConstant.BroadcastAction.BandLinkStateChange.name());
                context.sendBroadcast(cloudPreferenceSettingsIntent);
            }
        });
    }

    /**
     * 设置当前连接手环实体.
     * 判断当前的连接手环实体有没有改变, 当连接手环实体改变的时候, SDK会发送一个连接状态监听广播.
     */
    public void setCurrentLinkingBand(BandDeviceModel newBand) {
        // A broadcast goes out only on a change. Null to null, or a band equal to the current one,
        // returns quietly; otherwise the new value, null included, is stored and a broadcast is
        // posted.
        if (currentLinkingBand == null && newBand == null) {
            return; // 连接状态没有发生改变.
        } else if (currentLinkingBand != null) { // 判断新连接手环实体是否由可用状态转换为null实体.
            if (currentLinkingBand.equals(newBand)) {
                return; // 连接状态没有发生改变.
            }
            currentLinkingBand = newBand;
            sendBandLinkStateChangeBroadcast();
        } else { // currentLinkingBand == null && newBand != null
            // 判断新的手环实体是否由null实体转为可用实体
            currentLinkingBand = newBand;
            sendBandLinkStateChangeBroadcast();
        }
    }
}
