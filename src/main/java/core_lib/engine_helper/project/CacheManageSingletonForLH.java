/*
 * A single enum instance receives each network response and passes it on. It first goes to the
 * cache helper registered for the request's class, if there is one, and then to the data sync
 * step.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;

import core_lib.presenter_cache.PCacheDataSync;
import core_lib.presenter_cache.PCacheHelperMap;

public enum CacheManageSingletonForLH implements ICacheNetRespondBean {
    
    getInstance;

    private final String TAG = getClass().getSimpleName();

    @Override
    public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(NetRequestBean requestBean, NetRespondBean respondBean,Object flag) {
        // Helpers are looked up by the request bean's runtime class. A request with no registered
        // helper skips caching but still reaches the sync call below.
        if (PCacheHelperMap.getInstance.isHasCacheHelperWithCacheRequestBean(requestBean.getClass()))
            PCacheHelperMap.getInstance.getCacheHelperWithCacheRequestBean(requestBean.getClass()).setCacheFromNet(requestBean, respondBean,flag);

        PCacheDataSync.getInstance.syncDataFromNet(requestBean, respondBean);
    }
}
