/*
 * Implements response caching as a no-op: cacheNetRespondBean accepts any request and response
 * pair and stores nothing.
 */
package com.belratro.belriria.engine_helper.project;

import sybelia.engine_helper.interfaces.ICacheNetRespondBean;

public enum  CacheManageSingleton implements ICacheNetRespondBean {
    getInstance;

    /**
     * 不做任何缓存.
     */
    @Override
    public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(NetRequestBean netRequestBean, NetRespondBean netRespondBean) {
    }

}
