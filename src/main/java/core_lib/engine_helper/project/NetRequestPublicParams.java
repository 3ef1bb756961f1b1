/*
 * Builds the common parameters added to each Domain Bean request: OS release, device identifier,
 * the fixed device type "Android" and the device model. Each call returns a new HashMap, so
 * changes a caller makes do not carry over to later requests. The device identifier needs
 * ApplicationSingleton to already hold the Application.
 */
package core_lib.engine_helper.project;

import android.os.Build;

import cn.belriria.core.sybelia.engine_helper.interfaces.INetRequestPublicParams;
import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.SimpleUniqueIdentifierSingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Domain Bean 网络请求时添加的公共请求参数.
 */
public class NetRequestPublicParams implements INetRequestPublicParams {

    @Override
    public Map<String, String> publicParams() {
        final Map<String, String> result = new HashMap<>();
        //添加 系统版本
        result.put("sysVersion", Build.VERSION.RELEASE);
        //添加设备唯一标识
        result.put("deviceId", SimpleUniqueIdentifierSingleton.getDeviceUniqueIdentifierString(ApplicationSingleton.getInstance.getApplication()));
        //添加设备类型
        result.put("deviceType", "Android");
        //添加设备型号
        result.put("deviceModel", Build.MODEL);
        return result;
    }
}
