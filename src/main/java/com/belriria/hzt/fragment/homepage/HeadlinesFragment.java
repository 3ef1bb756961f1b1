/*
 * Builds the headlines list: two header views filled from the cached homepage data, above news
 * posts taken from the cached news list. Each kind of data loads through its own request, gated by
 * its own handle, so at most one of each kind is in flight. Pull refresh re-requests both and asks
 * for news in the Refresh direction; load-more asks only for news in the LoadMore direction.
 * Success handlers re-bind the headers or notify the adapter, and onDestroyView cancels both
 * requests.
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
import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.PostsDetailsActivity;
import com.belriria.hzt.R;
import com.belriria.hzt.adapter.NewsListAdapter;
import com.belriria.hzt.controls.FastEntranceView;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.footprint_view.FootPrintView;
import com.belriria.hzt.fragment.RefreshableFragment;

import core_lib.domainbean_model.Homepage.HomepageNetRequestBean;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.PostsListNetRequestBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 头条: 功能入口和明星的最新足迹 (首页接口), 下面是新闻列表.
 * 首页数据和新闻列表都来自缓存, 请求成功后缓存已更新, 这里只刷新界面.
 */
public class HeadlinesFragment extends RefreshableFragment {

    private XListView listView;
    private PreloadingView preloadingView;
    private FastEntranceView fastEntranceView;
    private FootPrintView footPrintView;
    private NewsListAdapter newsListAdapter;

    /**
     * Never null: a nil-object handle until the first homepage request replaces it, so isIdle and
     * cancel always work on it.
     */
    private INetRequestHandle netRequestHandleForHomepage = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForNewsList = new NetRequestHandleNilObject();

    public static HeadlinesFragment newInstance() {
        return new HeadlinesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = (XListView) view.findViewById(R.id.listView);
        preloadingView = (PreloadingView) view.findViewById(R.id.preloadingView);

        fastEntranceView = new FastEntranceView(getContext());
        footPrintView = new FootPrintView(getContext());
        // Both headers are built in code and added before setAdapter; fastEntranceView is added
        // first, so it sits above footPrintView.
        listView.addHeaderView(fastEntranceView);
        listView.addHeaderView(footPrintView);
        // Assumes the NewsPostsList entry is always present as a PostsListNetRespondBean; the
        // adapter takes its list, so a success only needs to notify it.
        newsListAdapter = new NewsListAdapter(getContext(), ((PostsListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.NewsPostsList)).getList());
        listView.setAdapter(newsListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a second quick tap so the detail page opens once.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                // parent.getAdapter() 还数着头部和尾部的行, 它们没有 model, 不打开什么
                Posts posts = (Posts) parent.getAdapter().getItem(position);
                if (posts == null) {
                    return;
                }
                // A SimpleIllegalArgumentException thrown while building the detail intent is
                // toasted instead of crashing the tap handler.
                try {
                    startActivity(PostsDetailsActivity.newActivityIntentWithPostsModel(getContext(), posts, false, false));
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the headers too, while load-more below touches only the news
                // list.
                requestHomepage();
                // Only pull refresh uses the Refresh direction; the first load without cache and
                // the retry button ask in the LoadMore direction.
                requestNewsList(ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestNewsList(ListRequestDirectionEnum.LoadMore);
            }
        });
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preloadingView.showLoading();
                requestHomepage();
                // Retry repeats the first load without cache: both requests, with news in the
                // LoadMore direction.
                requestNewsList(ListRequestDirectionEnum.LoadMore);
            }
        });

        // 有缓存时先显示缓存, 再刷新; 没有缓存时在加载视图后面请求第一页 (LoadMore 方向, 没有锚点)
        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.Homepage)) {
            // The headers show cached data at once; the homepage request then re-binds them only
            // if it succeeds.
            bindHomepage();
        }
        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.NewsPostsList)) {
            preloadingView.hide();
            listView.forceRefresh();
        } else {
            preloadingView.showLoading();
            requestHomepage();
            requestNewsList(ListRequestDirectionEnum.LoadMore);
        }
        return view;
    }

    private void bindHomepage() {
        // Both header views are bound from the same cached homepage bean.
        HomepageNetRespondBean homepage = CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.Homepage);
        fastEntranceView.bind(homepage);
        footPrintView.bind(homepage);
    }

    private void requestHomepage() {
        // A call made while a homepage request is running is dropped rather than queued.
        if (!netRequestHandleForHomepage.isIdle()) {
            return;
        }
        // Only success is handled: on failure the headers keep their current data and no message
        // is shown.
        netRequestHandleForHomepage = AppNetworkEngineSingleton.getInstance.requestDomainBean(new HomepageNetRequestBean(), new IRespondBeanAsyncResponseListener<HomepageNetRespondBean>() {
            @Override
            public void onSuccess(HomepageNetRespondBean respondBean) {
                bindHomepage();
            }
        });
    }

    private void requestNewsList(final ListRequestDirectionEnum direction) {
        if (!netRequestHandleForNewsList.isIdle()) {
            return;
        }
        // The direction is captured as final because the success callback below reads it when
        // choosing whether to change paging.
        netRequestHandleForNewsList = AppNetworkEngineSingleton.getInstance.requestDomainBean(PostsListNetRequestBean.newPostsListNetRequestBeanOfNews(direction), new IRespondBeanAsyncResponseListener<PostsListNetRespondBean>() {
            @Override
            public void onSuccess(PostsListNetRespondBean respondBean) {
                // The adapter's list is the cached one the request has already updated, so
                // notifying is enough to show the new rows.
                newsListAdapter.notifyDataSetChanged();
                // 刷新后还有下一页时重新打开加载更多; 加载到最后一页时关闭
                boolean isLastPage = respondBean.isLastPage();
                // Worked cases: LoadMore with isLastPage true disables paging and marks the last
                // record; LoadMore with false leaves paging on. Refresh with false re-enables
                // paging; Refresh with true changes nothing, so paging keeps its previous state.
                if (direction == ListRequestDirectionEnum.LoadMore ? isLastPage : !isLastPage) {
                    listView.setPullLoadEnable(!isLastPage);
                    listView.setAutoLoadMore(!isLastPage);
                    listView.setLastRecord(isLastPage);
                }
                // Hides the loading view on every success, including refreshes where it is already
                // hidden.
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // The error fills the loading view only while it is loading (first load or retry);
                // during a pull refresh or load-more it is toasted so that the rows stay visible.
                if (preloadingView.isLoading()) {
                    preloadingView.showError(errorBean.getMsg());
                } else {
                    Toast.makeText(getContext(), errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Ends both animations, because this one callback serves refresh and load-more
                // alike.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both in-flight requests so that their callbacks do not reach the destroyed
        // views.
        netRequestHandleForHomepage.cancel();
        netRequestHandleForNewsList.cancel();
    }

    @Override
    public void onRefresh() {
        // listView 在 onCreateView 之前和 onDestroyView 之后不可用
        if (getView() != null) {
            listView.forceRefresh();
        }
    }
}
