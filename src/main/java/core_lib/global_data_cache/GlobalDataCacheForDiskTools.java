package core_lib.global_data_cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.Login.LoginNetRespondBean;

/**
 * 需要保存到磁盘的全局数据 (下次启动时读回). 每个 App 版本使用自己的存储, 避免读到旧版本的数据结构.
 */
public final class GlobalDataCacheForDiskTools {

    private GlobalDataCacheForDiskTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    private static SharedPreferences sharedPreferences;
    // 以枚举为 key 的 Map 也按枚举的数字码保存
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory())
            .enableComplexMapKeySerialization().create();

    public static void init(Application application, String appName, String appVersionName) {
        sharedPreferences = application.getSharedPreferences(appName + "_GlobalDataCache_" + appVersionName, Context.MODE_PRIVATE);
    }

    private static void save(String key, Object object) {
        sharedPreferences.edit().putString(key, object == null ? null : gson.toJson(object)).apply();
    }

    private static <T> T load(String key, Type type) {
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : gson.<T>fromJson(json, type);
    }

    /** 明星的个人信息 */
    public static LoginNetRespondBean getStarInfo() {
        return load("StarInfo", LoginNetRespondBean.class);
    }

    public static void setStarInfo(LoginNetRespondBean starInfo) {
        save("StarInfo", starInfo);
    }
}
