/*
 * Declares the contract every per-request cache keeps: initiate runs once before use, reads and
 * writes are keyed by the request bean, and network results arrive through setCacheFromNet
 * together with an extra flag.
 */
package core_lib.presenter_cache;

/**
 * Presenter 使用的一种缓存 (对应一种 NetRequestBean). 网络请求成功后由 App 的缓存管理交给 setCacheFromNet.
 */
public interface IPCacheHelper<NetRequestBean, NetRespondBean> {

    void initiate();

    NetRespondBean getCache(NetRequestBean netRequestBean);

    void setCacheFromLocal(NetRequestBean netRequestBean, NetRespondBean netRespondBean);

    void saveCacheToDisk();

    boolean isHasCache(NetRequestBean netRequestBean);

    void clearCache(NetRequestBean netRequestBean);

    void clearAllCache();

    void setCacheFromNet(NetRequestBean netRequestBean, NetRespondBean netRespondBean, Object flag);
}
