/*
 * Keeps the star dynamic list in memory as one shared response bean. Network responses are merged
 * into it through PCacheTools.updateList. Local loading and disk saving do nothing, so the cache
 * lasts only while the object does. initiate must run before any other method, because localCache
 * starts out null.
 */
package core_lib.presenter_cache.StarDongTaiList;

import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRequestBean;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRespondBean;
import core_lib.presenter_cache.IPCacheHelper;
import core_lib.presenter_cache.PCacheTools;

public class StarDongTaiListCacheHelper implements IPCacheHelper<NewStarDongTaiListNetRequestBean, NewStarDongTaiListNetRespondBean> {

    private NewStarDongTaiListNetRespondBean localCache;

    @Override
    public void initiate() {
        localCache = new NewStarDongTaiListNetRespondBean();
    }

    @Override
    public NewStarDongTaiListNetRespondBean getCache(NewStarDongTaiListNetRequestBean newStarDongTaiListNetRequestBean) {
        // The request argument is ignored, so every request gets the same merged list back.
        return localCache;
    }

    @Override
    public void setCacheFromLocal(NewStarDongTaiListNetRequestBean newStarDongTaiListNetRequestBean, NewStarDongTaiListNetRespondBean newStarDongTaiListNetRespondBean) {

    }

    @Override
    public void saveCacheToDisk() {

    }

    @Override
    public boolean isHasCache(NewStarDongTaiListNetRequestBean newStarDongTaiListNetRequestBean) {
        // The request is ignored; the result is true once the merged list holds at least one item.
        return localCache.getList().size() > 0;
    }

    @Override
    public void clearCache(NewStarDongTaiListNetRequestBean newStarDongTaiListNetRequestBean) {
        // There is only one shared cache, so clearing it for one request clears it for all.
        clearAllCache();
    }

    @Override
    public void clearAllCache() {
        localCache.clear();
    }



    @Override
    public void setCacheFromNet(NewStarDongTaiListNetRequestBean requestBean, NewStarDongTaiListNetRespondBean respondBean,Object flag) {
        // The flag argument is not used here. How the response combines with the existing list is
        // decided by PCacheTools.updateList.
        PCacheTools.updateList(requestBean, localCache, respondBean );
    }

}
