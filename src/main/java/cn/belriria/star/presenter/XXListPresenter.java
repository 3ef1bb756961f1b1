/*
 * Ties a paged list screen to a respond bean that holds the accumulated list. The view is redrawn
 * only through the two completion hooks below.
 */
package cn.belriria.star.presenter;

import android.content.Context;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import java.util.List;

/**
 * Presenter of a paged list. The list lives in listCache, the respond bean that the app's cache
 * keeps up to date with every page received; the subclass requests the pages and reports the
 * outcome through onRequestListDataSuccess / onRequestListDataFailure.
 */
public abstract class XXListPresenter<V extends XXListView, RespondBean extends ListNetRespondBean<Item>, Item> extends XXBasePresenter<V> {

    private final RespondBean listCache;

    public XXListPresenter(Context context, V view, RespondBean listCache) {
        super(context, view);
        this.listCache = listCache;
    }

    public RespondBean getListCache() {
        return listCache;
    }

    /**
     * Returns the bean's own list rather than a copy, so adapters that use it see changes to the
     * cache directly.
     */
    public List<Item> getListDataSource() {
        return listCache.getList();
    }

    /**
     * The order matters: spinners stop first, then rows redraw, then the footer state is set from
     * the cache's isLastPage and isNoData.
     */
    protected void onRequestListDataSuccess() {
        view.stopListViewRefreshAndLoadMore();
        view.notifyDataSetChangedForListView();
        view.setListViewToLastPageAndNoData(listCache.isLastPage(), listCache.isNoData());
    }

    /**
     * On failure only the spinners stop. The list and footer state keep what the cache already
     * held.
     */
    protected void onRequestListDataFailure() {
        view.stopListViewRefreshAndLoadMore();
    }

    @Override
    public abstract void onRefresh();

    @Override
    public abstract void onLoadMore();
}
