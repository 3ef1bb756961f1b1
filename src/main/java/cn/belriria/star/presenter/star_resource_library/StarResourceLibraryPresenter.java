/*
 * Loads a star's resource library, made of a homepage of videos and image categories followed by a
 * paged image list per category. onInit fetches the homepage, then auto-selects the first category
 * and loads its first page. Tab changes either reuse that category's cached first page or request
 * it. Load more pages through the category the view reports as current. Each of the two separate
 * handles allows one homepage request and one image list request at a time. The image lists shown
 * are always read back from the presenter cache, keyed by start row, star id and category id.
 */
package cn.belriria.star.presenter.star_resource_library;

import android.content.Context;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.star.presenter.XXBasePresenter;

import core_lib.domainbean_model.NewStarResourceHomepage.NewStarResourceHomepageNetRequestBean;
import core_lib.domainbean_model.NewStarResourceHomepage.NewStarResourceHomepageNetRespondBean;
import core_lib.domainbean_model.StarResourceImagesList.StarResourceImagesListNetRequestBean;
import core_lib.domainbean_model.StarResourceImagesList.StarResourceImagesListNetRespondBean;
import core_lib.presenter_cache.PCache;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * A single presenter keeps two views of the category tabs in step: the page tab and the one inside
 * the list header.
 */
public class StarResourceLibraryPresenter extends XXBasePresenter<StarResourceLibraryView> {

    private String starId = "";

    private INetRequestHandle netRequestHandleForHomepage = new NetRequestHandleNilObject();
    /**
     * Kept apart from the homepage handle so an image list request can be cancelled or guarded
     * without touching the homepage request.
     */
    private INetRequestHandle netRequestHandleForImageList = new NetRequestHandleNilObject();

    public StarResourceLibraryPresenter(Context context, StarResourceLibraryView view, String starId) {
        super(context, view);
        this.starId = starId;

        //清除该明星空分类的图片列表缓存
        PCache.getInstance.removeThisCache(new StarResourceImagesListNetRequestBean(0, starId, ""));
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForHomepage.cancel();
        netRequestHandleForImageList.cancel();
    }

    @Override
    public void onInit() {
        // No cache check is made here, so every init fetches the homepage from the network.
        view.preloadingViewShowLoading();
        requestHomepage();
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestHomepage();
    }

    @Override
    public void onLoadMore() {
        requestImageListByCategory();
    }

    //图片分类tab, 清单列表的选项卡改变
    public void onTypeChange(String categoryId, int currentFocusPosition) {
        //图片分类tab, 选项卡变化
        view.setImageTabUI(categoryId);
        //设置下方List图片Tab的当前选中位置
        view.setImageTypeTabScrollViewPosition(currentFocusPosition);
        //图片分类tab, 选项卡变化, 显示在ListHeaderView
        view.setHeaderViewImageTabUI(categoryId);
        //设置ListHeaderView中的ImageType Tab的当前选中位置
        view.setHeaderViewImageTypeTabScrollViewPosition(currentFocusPosition);
        // Any image list request still running for the previous category is cancelled before
        // switching, together with the list's refresh and load-more indicators.
        netRequestHandleForImageList.cancel();
        view.stopListViewRefreshAndLoadMore();
        // Only the first-page cache entry (start row 0) is checked; when it exists, its list and
        // paging flags are shown without a request.
        if (PCache.getInstance.hasCache(new StarResourceImagesListNetRequestBean(0, starId, categoryId))) {
            StarResourceImagesListNetRespondBean respondBean = getDataSourceFromCacheByCategoryId(categoryId);
            view.changeDataSource(respondBean.getList());
            view.setListViewToLastPageAndNoData(respondBean.isLastPage(), respondBean.isNoData());
        } else {
            requestFirstCategoryForImageList(categoryId);
        }
    }

    private StarResourceImagesListNetRespondBean getDataSourceFromCacheByCategoryId(String categoryId) {
        return (StarResourceImagesListNetRespondBean) PCache.getInstance.getCache(new StarResourceImagesListNetRequestBean(0, starId, categoryId));
    }

    private void requestHomepage() {
        if (!netRequestHandleForHomepage.isIdle()) {
            return;
        }
        final NewStarResourceHomepageNetRequestBean bean = new NewStarResourceHomepageNetRequestBean(starId);
        netRequestHandleForHomepage = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<NewStarResourceHomepageNetRespondBean>() {
            @Override
            public void onSuccess(NewStarResourceHomepageNetRespondBean respondBean) {
                //current respondBean parse to page element data source
                view.displayAllVideos(respondBean.getVideoList());
                view.displayImageCategory(respondBean.getImageCategoryList());
                view.displayImageTypeTab(respondBean.getImageCategoryList());
                // With no categories no image request follows, so the preloading view is hidden
                // here. Otherwise it stays up until the first category's list arrives.
                if (respondBean.getImageCategoryList().size() > 0) {
                    String currentCategoryId = respondBean.getImageCategoryList().get(0).getId();
                    //图片分类tab, 选中第一个分类
                    view.setImageTabUI(currentCategoryId);
                    //ListViewHeaderView中的选项卡也需要进行切换
                    view.setHeaderViewImageTabUI(currentCategoryId);
                    requestFirstCategoryForImageList(currentCategoryId);
                } else {
                    view.preloadingViewHide();
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(errorBean.getMsg());
                } else {
                    view.toast(errorBean.getMsg());
                }
            }
        });
    }

    /**
     * The list passed to the view is read from the cache for this category rather than from the
     * response, which supplies only the last-page and no-data flags. On failure the cached list is
     * still pushed to the view before the error is shown.
     */
    private void requestFirstCategoryForImageList(final String categoryId) {
        if (!netRequestHandleForImageList.isIdle()) {
            return;
        }
        final StarResourceImagesListNetRequestBean bean = new StarResourceImagesListNetRequestBean(0, starId, categoryId);
        netRequestHandleForImageList = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<StarResourceImagesListNetRespondBean>() {
            @Override
            public void onSuccess(StarResourceImagesListNetRespondBean respondBean) {
                view.preloadingViewHide();
                StarResourceImagesListNetRespondBean cacheBean = getDataSourceFromCacheByCategoryId(categoryId);
                view.changeDataSource(cacheBean.getList());
                view.setListViewToLastPageAndNoData(respondBean.isLastPage(), respondBean.isNoData());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                StarResourceImagesListNetRespondBean cacheBean = getDataSourceFromCacheByCategoryId(categoryId);
                view.changeDataSource(cacheBean.getList());
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(errorBean.getMsg());
                } else {
                    view.toast(errorBean.getMsg());
                }
            }
        });
    }

    private void requestImageListByCategory() {
        if (!netRequestHandleForImageList.isIdle()) {
            return;
        }
        // The start row is the size of the cached list for the category currently selected in the
        // view; for example, 30 cached images make the next request start at row 30.
        StarResourceImagesListNetRespondBean currentNetRespondBean = getDataSourceFromCacheByCategoryId(view.getImageTypeTabCurrentCategoryId());
        int startRowId = currentNetRespondBean.getList().size();
        final StarResourceImagesListNetRequestBean bean = new StarResourceImagesListNetRequestBean(startRowId, starId, view.getImageTypeTabCurrentCategoryId());
        netRequestHandleForImageList = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<StarResourceImagesListNetRespondBean>() {
            @Override
            public void onSuccess(StarResourceImagesListNetRespondBean respondBean) {
                // Success only redraws the list and updates the paging flags; no new list is
                // handed to the view here.
                view.stopListViewRefreshAndLoadMore();
                view.notifyDataSetChangedForListView();
                view.setListViewToLastPageAndNoData(respondBean.isLastPage(), respondBean.isNoData());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Load-more failures always use a toast, since the preloading view is no longer on
                // screen at this point.
                view.stopListViewRefreshAndLoadMore();
                view.toast(errorBean.getMsg());
            }
        });
    }
}
