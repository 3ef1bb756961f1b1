package cn.belriria.band.engine_helper.project;

import android.os.Build;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.core.sybelia.engine_helper.interfaces.INetRequestPublicParams;
import cn.belriria.core.utils.SimpleUniqueIdentifierSingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Domain Bean 网络请求时添加的公共请求参数.
 */
public class NetRequestPublicParams implements INetRequestPublicParams {

    @Override
    public Map<String, String> publicParams() {
        // A new map is built on every call. The context, developer id and app key are read from
        // BelriRiaBandSDK at call time.
        final Map<String, String> result = new HashMap<>();
        //添加 系统版本
        result.put("sysVersion", Build.VERSION.RELEASE);
        //添加设备唯一标识
        result.put("deviceId", SimpleUniqueIdentifierSingleton.getDeviceUniqueIdentifierString(BelriRiaBandSDK.getInstance.getContext()));
        //添加设备类型
        result.put("deviceType", "Android");
        //添加设备型号
        result.put("deviceModel", Build.MODEL);
        //添加开发者id
        result.put("developerId", BelriRiaBandSDK.getInstance.getDeveloperId());
        //添加AppKey
        result.put("appKey", BelriRiaBandSDK.getInstance.getAppKey());
        return result;
    }
}
