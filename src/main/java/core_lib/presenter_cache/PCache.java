/*
 * Finds the cache helper registered in PCacheHelperMap for a request bean and forwards to it, so
 * presenters can ask whether a cache exists, read it or drop it while holding only the request
 * bean.
 */
package core_lib.presenter_cache;

/**
 * Presenter 读取缓存的入口, 用请求这个缓存的 NetRequestBean 找到对应的缓存.
 */
public enum PCache {
    getInstance;

    private IPCacheHelper getCacheHelper(Object netRequestBean) {
        // The lookup uses the exact runtime class, so a subclass of a registered request bean
        // finds no helper.
        return PCacheHelperMap.getInstance.getCacheHelperWithCacheRequestBean(netRequestBean.getClass());
    }

    public boolean hasCache(Object netRequestBean) {
        return getCacheHelper(netRequestBean).isHasCache(netRequestBean);
    }

    public Object getCache(Object netRequestBean) {
        return getCacheHelper(netRequestBean).getCache(netRequestBean);
    }

    public void removeThisCache(Object netRequestBean) {
        getCacheHelper(netRequestBean).clearCache(netRequestBean);
    }
}
