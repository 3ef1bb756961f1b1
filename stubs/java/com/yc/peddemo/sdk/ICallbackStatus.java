// Stand-in for the band's BLE SDK (com.yc.peddemo.sdk), written from the calls the band SDK makes.
package com.yc.peddemo.sdk;

/**
 * Status codes of {@link ICallback#OnResult}; the values are the ones BelriRiaBandSDK.getBandErrorCodeString names.
 */
public interface ICallbackStatus {
    int REAL_TIME_STEP = 0;
    int OFFLINE_STEP_SYNCING = 1;
    int OFFLINE_STEP_SYNC_OK = 2;
    int REAL_TIME_SLEEP = 3;
    int OFFLINE_SLEEP_SYNCING = 4;
    int OFFLINE_SLEEP_SYNC_OK = 5;
    int SYNC_TIME_OK = 6;
    int GET_BLE_VERSION_OK = 7;
    int SET_STEPLEN_WEIGHT_OK = 8;
    int GET_SPORT_STATUS_OK = 9;
    int GET_BLE_BATTERY_OK = 10;
    int PRESS_DEVICE_BUTTON = 11;
    int SEND_INCALL_OR_SMS_NAME_OK = 12;
    int SENG_INCALL_NUMBER_OK = 13;
    int SEND_SMS_NUMBER_OK = 14;
    int SENG_OFFHOOK_OK = 15;
    int SENG_QQ_COMMAND_OK = 16;
    int SENG_WECHAT_COMMAND_OK = 17;
    int OPERATION_FAILE = 18;
    int DISCONNECT_STATUS = 19;
    int CONNECTED_STATUS = 20;
    int DISCOVERY_DEVICE_SHAKE = 21;
    int OFFLINE_RATE_SYNCING = 22;
    int OFFLINE_RATE_SYNC_OK = 23;
    int RATE_TEST_FAILE = 24;
    int SEDENTARY_REMIND_OPEN = 25;
    int SEDENTARY_REMIND_CLOSE = 26;
}
