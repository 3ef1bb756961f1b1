/*
 * Persists global data to SharedPreferences as Gson JSON so that it outlives the process. init
 * must run first to open the store; after that, every typed getter and setter goes through the
 * private load and save using a fixed string key. A single Gson instance with
 * DomainBeanGsonTypeAdapterFactory handles both directions, so data is read back with the same
 * conversions used to write it. Each getter and setter pair must use the same key literal and the
 * same type.
 */
package core_lib.global_data_cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.FootPrintList.FootPrintListNetRespondBean;
import core_lib.domainbean_model.Homepage.HZTBanner;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRespondBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.domainbean_model.StarResourceHomepage.StarResourceHomepageNetRespondBean;
import core_lib.domainbean_model.StarResourceHomepage.StarSubject;
import core_lib.domainbean_model.StarResourceList.StarResourceListNetRespondBean;
import core_lib.domainbean_model.TopicList.TopicListNetRespondBean;
import core_lib.domainbean_model.TravelList.TravelListNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.presenter_cache.DraftBox.DraftBoxCacheRespondBean;

/**
 * 需要保存到磁盘的全局数据 (下次启动时读回). 每个 App 版本使用自己的存储, 避免读到旧版本的数据结构.
 */
public final class GlobalDataCacheForDiskTools {

    private GlobalDataCacheForDiskTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * This is null until init runs, so any save or load before then throws NullPointerException.
     */
    private static SharedPreferences sharedPreferences;
    // 以枚举为 key 的 Map 也按枚举的数字码保存
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory())
            .enableComplexMapKeySerialization().create();

    /**
     * The store name is built from both arguments: app name A and version name V give
     * A_GlobalDataCache_V. Calling init again switches every later call to the new store.
     */
    public static void init(Application application, String appName, String appVersionName) {
        sharedPreferences = application.getSharedPreferences(appName + "_GlobalDataCache_" + appVersionName, Context.MODE_PRIVATE);
    }

    /**
     * A null object writes a null string, which SharedPreferences treats as removing the key, so
     * the next load returns null. apply() updates the in-memory preferences at once and writes to
     * disk in the background.
     */
    private static void save(String key, Object object) {
        sharedPreferences.edit().putString(key, object == null ? null : gson.toJson(object)).apply();
    }

    /**
     * An absent key returns null. JSON that no longer fits the type makes Gson throw, and nothing
     * here catches it. The unchecked <T> means each getter's declared return type must match the
     * Type it passes in.
     */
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

    /** 以下是 App 的网络缓存 (CacheManageSingletonForHZT) 保存的数据 */
    public static HomepageNetRespondBean getHomepage() { return load("Homepage", HomepageNetRespondBean.class); }
    /**
     * Each one-line pair shares a literal key, such as "Homepage" for getHomepage and setHomepage;
     * a typo in either one breaks the round trip.
     */
    public static void setHomepage(HomepageNetRespondBean homepage) { save("Homepage", homepage); }
    public static TravelListNetRespondBean getTravelList() { return load("TravelList", TravelListNetRespondBean.class); }
    public static void setTravelList(TravelListNetRespondBean travelList) { save("TravelList", travelList); }
    public static PostsListNetRespondBean getNewsPostsList() { return load("NewsPostsList", PostsListNetRespondBean.class); }
    public static void setNewsPostsList(PostsListNetRespondBean postsList) { save("NewsPostsList", postsList); }
    public static PostsListNetRespondBean getStarPostsList() { return load("StarPostsList", PostsListNetRespondBean.class); }
    public static void setStarPostsList(PostsListNetRespondBean postsList) { save("StarPostsList", postsList); }
    public static PostsListNetRespondBean getFansPostsList() { return load("FansPostsList", PostsListNetRespondBean.class); }
    public static void setFansPostsList(PostsListNetRespondBean postsList) { save("FansPostsList", postsList); }
    /**
     * Generic Map types need a TypeToken, because a Class literal loses the key and value types
     * and Gson would then build untyped maps.
     */
    public static Map<String, PostsListNetRespondBean> getTopicPostsList() { return load("TopicPostsList", new TypeToken<Map<String, PostsListNetRespondBean>>() {}.getType()); }
    public static void setTopicPostsList(Map<String, PostsListNetRespondBean> topicPostsList) { save("TopicPostsList", topicPostsList); }
    /**
     * Enum map keys rely on enableComplexMapKeySerialization, which sends keys through the
     * registered type adapters. Without it, Gson writes keys with String.valueOf, which gives
     * their name().
     */
    public static Map<CacheManageSingletonForHZT.CacheTagEnum, TopicListNetRespondBean> getTopicList() { return load("TopicList", new TypeToken<Map<CacheManageSingletonForHZT.CacheTagEnum, TopicListNetRespondBean>>() {}.getType()); }
    public static Map<GlobalConstant.BannerListTypeEnum, List<HZTBanner>> getBannerList() { return load("BannerList", new TypeToken<Map<GlobalConstant.BannerListTypeEnum, List<HZTBanner>>>() {}.getType()); }
    public static void setBannerList(Map<GlobalConstant.BannerListTypeEnum, List<HZTBanner>> bannerList) { save("BannerList", bannerList); }
    public static StarResourceHomepageNetRespondBean getStarResourceCenterHomepage() { return load("StarResourceCenterHomepage", StarResourceHomepageNetRespondBean.class); }
    public static void setStarResourceCenterHomepage(StarResourceHomepageNetRespondBean homepage) { save("StarResourceCenterHomepage", homepage); }
    public static StarResourceListNetRespondBean getStarResourceOfImage() { return load("StarResourceOfImage", StarResourceListNetRespondBean.class); }
    public static void setStarResourceOfImage(StarResourceListNetRespondBean resourceList) { save("StarResourceOfImage", resourceList); }
    public static StarResourceListNetRespondBean getStarResourceOfVideo() { return load("StarResourceOfVideo", StarResourceListNetRespondBean.class); }
    public static void setStarResourceOfVideo(StarResourceListNetRespondBean resourceList) { save("StarResourceOfVideo", resourceList); }
    /**
     * String keys need no adapter and are written as they are, so only the StarSubject values go
     * through the type adapter factory.
     */
    public static Map<String, StarSubject> getStarSubjectList() { return load("StarSubjectList", new TypeToken<Map<String, StarSubject>>() {}.getType()); }
    public static void setStarSubjectList(Map<String, StarSubject> starSubjectList) { save("StarSubjectList", starSubjectList); }
    public static FootPrintListNetRespondBean getFootPrintList() { return load("FootPrintList", FootPrintListNetRespondBean.class); }
    public static void setFootPrintList(FootPrintListNetRespondBean footPrintList) { save("FootPrintList", footPrintList); }
    public static Map<String, NewPostsListNetRespondBean> getTagPostsListMap() { return load("TagPostsList", new TypeToken<Map<String, NewPostsListNetRespondBean>>() {}.getType()); }
    public static void setTagPostsListMap(Map<String, NewPostsListNetRespondBean> tagPostsList) { save("TagPostsList", tagPostsList); }
    public static Map<String, NewPostsListNetRespondBean> getChannelPostsListMap() { return load("ChannelPostsList", new TypeToken<Map<String, NewPostsListNetRespondBean>>() {}.getType()); }
    public static void setChannelPostsListMap(Map<String, NewPostsListNetRespondBean> channelPostsList) { save("ChannelPostsList", channelPostsList); }
    public static DraftBoxCacheRespondBean getDraftList() { return load("DraftList", DraftBoxCacheRespondBean.class); }
}
