package cn.belriria.core.sybelia.engine_helper.interfaces;

/**
 * Both types are chosen at each call, not fixed by the implementation.
 */
public interface ICacheNetRespondBean {

    /**
     * Cache NetRequestBean <--> NetRespondBean.
     *
     * @param netRequestBean Net request bean.
     * @param netRespondBean Response results.
     * @param cacheObjForSubProject Extra object for the project's own cache.
     */
    <NetRequestBean, NetRespondBean> void cacheNetRespondBean(
        NetRequestBean netRequestBean,
        NetRespondBean netRespondBean,
        Object cacheObjForSubProject
    );
}
