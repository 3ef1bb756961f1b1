/*
 * Provides the response-cache hook as a single enum constant; its cacheNetRespondBean accepts the
 * request, the response and the sub-project object but leaves them untouched, so no response is
 * retained.
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;

/**
 * 数据缓存管理类，用来缓存项目的数据
 */
public enum CacheManageSingleton implements ICacheNetRespondBean {

    /**
     * 单例
     */
    getInstance;

    @Override
    public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(
            NetRequestBean netRequestBean,
            NetRespondBean netRespondBean,
            Object cacheObjForSubProject) {
        //此处暂时什么都没有做, 只是留出这个接口.
    }
}
