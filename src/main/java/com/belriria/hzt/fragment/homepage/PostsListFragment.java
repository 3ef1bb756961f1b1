/*
 * Shows posts in one of two modes, chosen by whether arguments exist: a star's dynamics handled by
 * StarDynamicListPresenter, or fans' posts loaded here from the HaiLangPostsList cache. In star
 * mode the presenter owns the data and the paging calls and drives the screen through the
 * StarDynamicListView methods at the bottom. In fans mode requestFansPostsList calls those same
 * methods itself. Either way the adapter is built on a list that requests update, so a success
 * only notifies it and sets paging. onDestroyView cancels the fans request and, in star mode, the
 * presenter's requests.
 */
package com.belriria.hzt.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.star.presenter.star_dynamic_list.StarDynamicListPresenter;
import cn.belriria.star.presenter.star_dynamic_list.StarDynamicListView;
import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.NewPostsDetailsActivity;
import com.belriria.hzt.R;
import com.belriria.hzt.adapter.NewPostsListAdapterForXListView;
import com.belriria.hzt.adapter.NewPostsListCellStyle;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.fragment.RefreshableFragment;

import core_lib.domainbean_model.HaiLangPostsList.HaiLangPostsListNetRequestBean;
import core_lib.domainbean_model.HaiLangPostsList.HaiLangPostsListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 帖子列表: 明星的动态 (StarDynamicListPresenter) 或者粉丝的帖子 (嗨狼帖子列表).
 * 列表的数据源是缓存中的列表, 请求成功后缓存已更新, 这里只刷新界面.
 */
public class PostsListFragment extends RefreshableFragment implements StarDynamicListView {

    /**
     * Arguments key; whether any arguments exist is what selects star mode.
     */
    private static final String ARG_STAR_ID = "starId";

    private XListView listView;
    private PreloadingView preloadingView;
    private NewPostsListAdapterForXListView adapter;
    /**
     * 明星的动态; 粉丝的帖子时为 null.
     */
    private StarDynamicListPresenter starDynamicListPresenter;
    /**
     * Never null: a nil-object handle until the first fans request replaces it; in star mode it is
     * never replaced.
     */
    private INetRequestHandle netRequestHandleForFansPostsList = new NetRequestHandleNilObject();

    /**
     * The star id goes into the arguments, which Android keeps when it recreates the fragment.
     */
    public static PostsListFragment newInstanceForStar(String starId) {
        PostsListFragment fragment = new PostsListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_STAR_ID, starId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Fans mode is simply the absence of arguments, which onCreateView reads as the fans branch.
     */
    public static PostsListFragment newInstanceForFans() {
        return new PostsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = (XListView) view.findViewById(R.id.listView);
        preloadingView = (PreloadingView) view.findViewById(R.id.preloadingView);
        // Paging starts enabled in both modes; setListViewToLastPageAndNoData turns it off on the
        // last page.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);

        // Any arguments at all select star mode, even if the id in them is null.
        if (getArguments() != null) {
            // The presenter receives this fragment as its view and calls back into the
            // StarDynamicListView methods below.
            starDynamicListPresenter = new StarDynamicListPresenter(getContext(), this, getArguments().getString(ARG_STAR_ID));
            // The adapter wraps the presenter's data source, so rows change on screen when the
            // presenter calls notifyDataSetChangedForListView.
            adapter = new NewPostsListAdapterForXListView(getContext(), starDynamicListPresenter.getListDataSource(), NewPostsListCellStyle.Normal);
            listView.setAdapter(adapter);
            listView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    starDynamicListPresenter.onRefresh();
                }

                @Override
                public void onLoadMore() {
                    starDynamicListPresenter.onLoadMore();
                }
            });
            preloadingView.setRefreshButtonOnClickListener(starDynamicListPresenter.getPreloadingViewRefreshButtonOnClickListener());
            // Called last, once the adapter, list listeners and retry button are wired, so the
            // presenter's first callbacks reach a ready list.
            starDynamicListPresenter.onInit();
        } else {
            // Read once: the bean's list backs the adapter and decides below whether a first
            // request is needed; the bean is assumed non-null.
            final NewPostsListNetRespondBean cache = CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.HaiLangPostsList);
            adapter = new NewPostsListAdapterForXListView(getContext(), cache.getList(), NewPostsListCellStyle.Normal);
            listView.setAdapter(adapter);
            listView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    requestFansPostsList(ListRequestDirectionEnum.Refresh);
                }

                @Override
                public void onLoadMore() {
                    requestFansPostsList(ListRequestDirectionEnum.LoadMore);
                }
            });
            preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry uses the same view methods as the presenter, then asks for the first
                    // page in the LoadMore direction.
                    preloadingViewShowLoading();
                    requestFansPostsList(ListRequestDirectionEnum.LoadMore);
                }
            });
            // 有缓存时直接显示; 没有缓存时在加载视图后面请求第一页 (LoadMore 方向, 没有锚点)
            if (cache.getList().isEmpty()) {
                // Example: with an empty cached list, the loading view covers the list and one
                // LoadMore request fetches the first page.
                preloadingViewShowLoading();
                requestFansPostsList(ListRequestDirectionEnum.LoadMore);
            } else {
                // Example: 20 cached posts with isLastPage true turn load-more off straight away,
                // and no request is sent until the user pulls.
                setListViewToLastPageAndNoData(cache.isLastPage(), false);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second quick tap is ignored so the detail page opens only once.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                // parent.getAdapter() 还数着头部和尾部的行, 它们没有 model, 不打开什么
                NewPosts postsModel = (NewPosts) parent.getAdapter().getItem(position);
                if (postsModel == null) {
                    return;
                }
                // A SimpleIllegalArgumentException thrown while building the intent is toasted
                // instead of opening the page.
                try {
                    startActivity(NewPostsDetailsActivity.newActivityIntentWithPostsModel(getContext(), postsModel, false));
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    private void requestFansPostsList(final ListRequestDirectionEnum direction) {
        // One fans request at a time; a pull during a load-more is dropped, and the running
        // request's onEnd still stops both animations.
        if (!netRequestHandleForFansPostsList.isIdle()) {
            return;
        }
        netRequestHandleForFansPostsList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new HaiLangPostsListNetRequestBean(direction), new IRespondBeanAsyncResponseListener<HaiLangPostsListNetRespondBean>() {
            @Override
            public void onSuccess(HaiLangPostsListNetRespondBean respondBean) {
                // Paging flags come from the HaiLangPostsList cache bean rather than from
                // respondBean, whose type differs.
                NewPostsListNetRespondBean cache = CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.HaiLangPostsList);
                // Goes through the same view methods as the presenter path, so both modes update
                // the list the same way.
                notifyDataSetChangedForListView();
                setListViewToLastPageAndNoData(cache.isLastPage(), cache.isNoData());
                preloadingViewHide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // The error fills the loading view only while it is loading (first load or retry);
                // otherwise it is toasted over the visible rows.
                if (isPreloadingViewLoading()) {
                    preloadingViewShowError(errorBean.getMsg());
                } else {
                    toast(errorBean.getMsg());
                }
            }

            @Override
            public void onEnd() {
                // Stops both animations, since refresh and load-more share this request path.
                stopListViewRefreshAndLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In star mode this handle was never replaced, so only the initial nil handle is cancelled
        // here.
        netRequestHandleForFansPostsList.cancel();
        // The presenter exists only in star mode, so fans mode skips it.
        if (starDynamicListPresenter != null) {
            starDynamicListPresenter.cancelAllNetRequest();
        }
    }

    @Override
    public void onRefresh() {
        // listView 在 onCreateView 之前和 onDestroyView 之后不可用
        if (getView() != null) {
            listView.forceRefresh();
        }
    }

    /**
     * These view callbacks use listView, preloadingView and adapter, which are set in
     * onCreateView; a call before it would throw NullPointerException.
     */
    @Override
    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String msg) {
        preloadingView.showError(msg);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {
        // A deleted item goes through the same error state as a failed request, with a fixed
        // message.
        preloadingView.showError("内容已被删除");
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    @Override
    public void notifyDataSetChangedForListView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        // true turns off pull and auto load-more and marks the last record; false turns both back
        // on and clears that mark.
        listView.setPullLoadEnable(!isLastPage);
        listView.setAutoLoadMore(!isLastPage);
        listView.setLastRecord(isLastPage);
    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
        // Ends both the refresh header and the load-more footer, whichever one started the
        // request.
        listView.stopRefresh();
        listView.stopLoadMore();
    }
}
