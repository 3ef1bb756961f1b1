/*
 * Drives a paged list of one star's dynamic posts, fetched through the shared network engine and
 * seeded from the presenter cache. onInit shows cached first-page results when they exist and
 * otherwise refreshes. Refresh and load more share one request path, which computes the start row
 * from the cached list. Only one request runs at a time, tracked by a single handle. Outcomes are
 * reported to the list base class and the preloading view.
 */
package cn.belriria.star.presenter.star_dynamic_list;

import android.content.Context;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.star.presenter.XXListPresenter;

import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRequestBean;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRespondBean;
import core_lib.presenter_cache.PCache;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * The list base class is handed the cached first-page response, keyed by star id and start row 0,
 * as its initial list data.
 */
public class StarDynamicListPresenter extends XXListPresenter<StarDynamicListView, NewStarDongTaiListNetRespondBean, NewPosts> {

    private final String starId;

    /**
     * Starts as a nil object so cancel and isIdle can be called before any request has been made.
     */
    private INetRequestHandle netRequestHandleForStarActivities = new NetRequestHandleNilObject();

    public StarDynamicListPresenter(Context context, StarDynamicListView view, String starId) {
        super(context, view, (NewStarDongTaiListNetRespondBean) PCache.getInstance.getCache(new NewStarDongTaiListNetRequestBean(starId, 0)));
        this.starId = starId;
    }
    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForStarActivities.cancel();
    }

    @Override
    public void onInit() {
        view.preloadingViewShowLoading();
        // A cached first page (start row 0) lets the screen open without a network call, applying
        // only the last-page and no-data flags from the cache.
        if (PCache.getInstance.hasCache(new NewStarDongTaiListNetRequestBean(starId, 0))) {
            view.preloadingViewHide();
            view.setListViewToLastPageAndNoData(getListCache().isLastPage(), getListCache().isNoData());
        } else {
            requestStarDongTaiList(ListRequestDirectionEnum.Refresh);
        }
    }

    @Override
    public void onRefresh() {
        requestStarDongTaiList(ListRequestDirectionEnum.Refresh);
    }

    @Override
    public void onLoadMore() {
        requestStarDongTaiList(ListRequestDirectionEnum.LoadMore);
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        requestStarDongTaiList(ListRequestDirectionEnum.Refresh);
    }

    private void requestStarDongTaiList(final ListRequestDirectionEnum lrde) {
        // A request already in flight makes further refresh or load-more calls return silently
        // instead of queuing.
        if (!netRequestHandleForStarActivities.isIdle()) {
            return;
        }
        // Refresh always restarts at row 0, while load more continues after the rows already held;
        // for example, 20 cached posts give a start row of 20.
        int startRowId = 0;
        if (lrde != ListRequestDirectionEnum.Refresh) {
            startRowId = getListCache().getList().size();
        }
        final NewStarDongTaiListNetRequestBean bean = new NewStarDongTaiListNetRequestBean(starId, startRowId);
        netRequestHandleForStarActivities = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<NewStarDongTaiListNetRespondBean>() {
            @Override
            public void onSuccess(NewStarDongTaiListNetRespondBean respondBean) {
                // The response object is not read here; updating the list is left to the base
                // class callback.
                StarDynamicListPresenter.this.onRequestListDataSuccess();
                view.preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                StarDynamicListPresenter.this.onRequestListDataFailure();
                // An error during the first load replaces the loading indicator, while a failure
                // after content is shown only raises a toast.
                if (view.isPreloadingViewLoading()) {
                    view.preloadingViewShowError(errorBean.getMsg());
                } else {
                    view.toast(errorBean.getMsg());
                }
            }
        });
    }

    /**
     * Finds the matching post by equality in the list data source and copies over only its comment
     * total. Unknown posts are ignored, and the list is redrawn only when the total actually
     * changed.
     */
    public void updateDynamicModel(NewPosts posts) {
        if (!getListDataSource().contains(posts)) {
            return;
        }
        int index = getListDataSource().indexOf(posts);
        NewPosts desPosts = getListDataSource().get(index);
        if (desPosts.getCommentTotal() != posts.getCommentTotal()) {
            desPosts.setCommentTotal(posts.getCommentTotal());
            view.notifyDataSetChangedForListView();
        }
    }
}
