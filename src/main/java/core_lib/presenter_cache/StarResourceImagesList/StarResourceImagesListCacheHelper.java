/*
 * Keeps image list pages per star and category pair, and only setCacheFromNet fills them, through
 * PCacheTools.updateList. setCacheFromLocal and saveCacheToDisk do nothing, so the cache is empty
 * at every launch. initiate must run before any other call because it creates the map.
 */
package core_lib.presenter_cache.StarResourceImagesList;

import java.util.HashMap;
import java.util.Map;

import core_lib.domainbean_model.StarResourceImagesList.StarResourceImagesListNetRequestBean;
import core_lib.domainbean_model.StarResourceImagesList.StarResourceImagesListNetRespondBean;
import core_lib.presenter_cache.IPCacheHelper;
import core_lib.presenter_cache.PCacheTools;

/**
 * 每个明星的每个图片分类一个列表 (只在内存中). 没有缓存的分类在读取时得到一个空列表.
 */
public class StarResourceImagesListCacheHelper implements IPCacheHelper<StarResourceImagesListNetRequestBean, StarResourceImagesListNetRespondBean> {

    private Map<String, StarResourceImagesListNetRespondBean> localCache;

    /**
     * Joins the two ids with an underscore; star 7 and category 3 give the key "7_3".
     */
    private String getKey(StarResourceImagesListNetRequestBean netRequestBean) {
        return netRequestBean.getStarId() + "_" + netRequestBean.getCategoryId();
    }

    @Override
    public void initiate() {
        localCache = new HashMap<>();
    }

    @Override
    public StarResourceImagesListNetRespondBean getCache(StarResourceImagesListNetRequestBean netRequestBean) {
        // A missing entry is created on read, so callers never get null and setCacheFromNet always
        // has a list to update.
        if (!localCache.containsKey(getKey(netRequestBean))) {
            localCache.put(getKey(netRequestBean), new StarResourceImagesListNetRespondBean());
        }
        return localCache.get(getKey(netRequestBean));
    }

    @Override
    public void setCacheFromLocal(StarResourceImagesListNetRequestBean netRequestBean, StarResourceImagesListNetRespondBean netRespondBean) {
    }

    @Override
    public void saveCacheToDisk() {
    }

    @Override
    public boolean isHasCache(StarResourceImagesListNetRequestBean netRequestBean) {
        // An entry that a read created but nothing filled counts as no cache, because an empty
        // list is rejected.
        return localCache.containsKey(getKey(netRequestBean)) && localCache.get(getKey(netRequestBean)).getList().size() > 0;
    }

    @Override
    public void clearCache(StarResourceImagesListNetRequestBean netRequestBean) {
        // After removal, the next getCache creates a fresh empty list for this key.
        localCache.remove(getKey(netRequestBean));
    }

    @Override
    public void clearAllCache() {
        localCache.clear();
    }

    @Override
    public void setCacheFromNet(StarResourceImagesListNetRequestBean netRequestBean, StarResourceImagesListNetRespondBean netRespondBean, Object flag) {
        PCacheTools.updateList(netRequestBean, getCache(netRequestBean), netRespondBean);
    }
}
