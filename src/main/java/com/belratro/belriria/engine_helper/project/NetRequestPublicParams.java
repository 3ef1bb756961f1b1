package com.belratro.belriria.engine_helper.project;

import android.os.Build;

import com.belratro.belriria.BelriRiaBandSDK;

import java.util.HashMap;
import java.util.Map;

import sybelia.engine_helper.interfaces.INetRequestPublicParams;

import utils.SimpleUniqueIdentifierSingleton;

public class NetRequestPublicParams implements INetRequestPublicParams {

    /**
     * Builds a new map on each call and reads BelriRiaBandSDK every time, so the SDK's
     * application, developer id and app key must be set before any request is built.
     */
    @Override
    public Map<String, String> publicParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sysVersion", Build.VERSION.RELEASE);
        params.put("deviceId", SimpleUniqueIdentifierSingleton.getDeviceUniqueIdentifierString(BelriRiaBandSDK.getInstance.getApplication()));
        params.put("deviceType", "Android");
        params.put("deviceModel", Build.MODEL);
        params.put("developerId", BelriRiaBandSDK.getInstance.getDeveloperId());
        params.put("appKey", BelriRiaBandSDK.getInstance.getAppKey());

        return params;

    }
}
