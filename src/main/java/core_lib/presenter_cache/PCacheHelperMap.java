/*
 * Holds the single registry that maps a request bean class to its cache helper. The registry is
 * built and every helper is initiated when the enum constant is first used, so a helper is ready
 * before PCache reaches it.
 */
package core_lib.presenter_cache;

import java.util.HashMap;
import java.util.Map;

import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRequestBean;
import core_lib.domainbean_model.StarResourceImagesList.StarResourceImagesListNetRequestBean;
import core_lib.presenter_cache.StarDongTaiList.StarDongTaiListCacheHelper;
import core_lib.presenter_cache.StarResourceImagesList.StarResourceImagesListCacheHelper;

/**
 * NetRequestBean 的类 -> 它的 Presenter 缓存.
 */
public enum PCacheHelperMap {
    getInstance;

    private final Map<Class<?>, IPCacheHelper> cacheHelperMap = new HashMap<>();

    PCacheHelperMap() {
        cacheHelperMap.put(NewStarDongTaiListNetRequestBean.class, new StarDongTaiListCacheHelper());
        cacheHelperMap.put(StarResourceImagesListNetRequestBean.class, new StarResourceImagesListCacheHelper());
        // initiate runs only after every helper is registered; StarResourceImagesListCacheHelper
        // creates its map there and needs it before any read.
        for (IPCacheHelper cacheHelper : cacheHelperMap.values()) {
            cacheHelper.initiate();
        }
    }

    /**
     * getCacheHelperWithCacheRequestBean returns null for an unregistered class, so callers can
     * check with this first.
     */
    public boolean isHasCacheHelperWithCacheRequestBean(Class<?> netRequestBeanClass) {
        return cacheHelperMap.containsKey(netRequestBeanClass);
    }

    public IPCacheHelper getCacheHelperWithCacheRequestBean(Class<?> netRequestBeanClass) {
        return cacheHelperMap.get(netRequestBeanClass);
    }
}
