/*
 * Shows the image posts list in an XListView, backed by the list in the shared cache under the
 * ImagesPostsList tag. The adapter is built in onAttach over that cached list, so it exists before
 * onCreateView wires it to the view. Pull-to-refresh and load-more both go through
 * requestImagesPostsList, which allows one request at a time through
 * netRequestHandleForImagesPostsList. On success the adapter is only notified, not given new data.
 * Tapping a post opens its detail activity. onDestroyView cancels any pending request before the
 * views are unbound.
 */
package com.belriria.hzt.fragment.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.PostsDetailsActivity;
import com.belriria.hzt.R;
import com.belriria.hzt.adapter.ImagesListAdapter;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.fragment.RefreshableFragment;

import core_lib.domainbean_model.PostsList.PostsListNetRequestBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.sybelia.AppNetworkEngineSingleton;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import cn.belriria.core.utils.DebugLog;

/**
 * 图集
 */
public class ImagesFragment extends RefreshableFragment {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;
    private Unbinder unbinder;

    private ImagesListAdapter imagesListAdapter;
    /**
     * Starts as a nil handle so that isIdle and cancel can be called before any request; each new
     * request replaces it.
     */
    private INetRequestHandle netRequestHandleForImagesPostsList = new NetRequestHandleNilObject();

    public static ImagesFragment newInstance() {
        ImagesFragment fragment = new ImagesFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.e(TAG, "onAttach");
        // The cast and getList run without a cache check, so the cache must already hold a
        // PostsListNetRespondBean under this tag when the fragment attaches.
        imagesListAdapter = new ImagesListAdapter(getContext(),((PostsListNetRespondBean)CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.ImagesPostsList)).getList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.e(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        // The unbinder is kept so onDestroyView can release these view bindings.
        unbinder = ButterKnife.bind(this, view);

//        empty  view
        listView.setEmptyView(emptyView);
        imagesListAdapter.setOnImagesClickListener(new ImagesListAdapter.OnImagesClickListener() {
            @Override
            public void onImagesClick(ImagesPosts imagesPosts) {
                gotoDetailActivity(imagesPosts);
            }
        });
        listView.setAdapter(imagesListAdapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestImagesPostsList(ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestImagesPostsList(ListRequestDirectionEnum.LoadMore);
            }
        });
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);

        // With cached data, the loading screen is skipped. If the cached page was the last one,
        // load-more is turned off and the end marker is shown. With no cache, the loading screen
        // appears and the first page is requested.
        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.ImagesPostsList)){
            preloadingView.hide();
            if (((PostsListNetRespondBean)CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.ImagesPostsList)).isLastPage()){
                listView.setPullLoadEnable(false);
                listView.setAutoLoadMore(false);
                listView.setLastRecord(true);
            }
        }else {
            preloadingView.showLoading();
            requestFirstPageImagesPostsList();
        }

        // The refresh button on the loading screen retries the first page after an error.
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFirstPageImagesPostsList();
            }
        });
        return view;
    }

    /**
     * If building the detail intent throws SimpleIllegalArgumentException, its localized message
     * is toasted and no activity starts.
     */
    private void gotoDetailActivity(ImagesPosts imagesPosts){
        try {
            Intent intent = PostsDetailsActivity.newActivityIntentWithPostsModel(getContext(), imagesPosts);
            startActivity(intent);
        }catch (SimpleIllegalArgumentException e){
            Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.e(TAG, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.e(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.e(TAG, "onResume");
        // Redraws the list on resume so changes made to the cached list while the fragment was
        // away are shown.
        imagesListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();
        DebugLog.e(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.e(TAG, "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.e(TAG, "onDestroyView");
        // The request is cancelled and both indicators are stopped before unbind, because the
        // callbacks below use listView and preloadingView.
        netRequestHandleForImagesPostsList.cancel();
        listView.stopRefresh();
        listView.stopLoadMore();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.e(TAG, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        DebugLog.e(TAG, "onDetach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.e(TAG, "setUserVisibleHint : isVisibleToUser = " + isVisibleToUser);
    }

    private void requestFirstPageImagesPostsList(){
        // The first page is requested in the LoadMore direction, so onSuccess turns off load-more
        // when that page is already the last.
        requestImagesPostsList(ListRequestDirectionEnum.LoadMore);
    }

    private void requestImagesPostsList(final ListRequestDirectionEnum listRequestDirectionEnum){

        // While a request is pending, any new call is dropped. For example, a pull-to-refresh
        // during a load-more does nothing, and its indicator is stopped later by the pending
        // request's onEnd.
        if (!netRequestHandleForImagesPostsList.isIdle()){
//            requesting
            return;
        }
        PostsListNetRequestBean netRequestBean = PostsListNetRequestBean.newPostsListNetRequestBeanOfImages(listRequestDirectionEnum);
        netRequestHandleForImagesPostsList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<PostsListNetRespondBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(PostsListNetRespondBean postsListNetRespondBean) {
                // The adapter gets no data from the response here; it redraws from the list it was
                // built on.
                imagesListAdapter.notifyDataSetChanged();
                switch (listRequestDirectionEnum){
                    case Refresh:
                        // A refresh turns load-more back on only when more pages remain. If the
                        // refreshed result is the last page, the flags stay as they were.
                        if (!postsListNetRespondBean.isLastPage()) {
                            listView.setPullLoadEnable(true);
                            listView.setAutoLoadMore(true);
                            listView.setLastRecord(false);
                        }
                        break;
                    case LoadMore:
                        // Reaching the last page during a load-more disables further loading and
                        // shows the end marker.
                        if (postsListNetRespondBean.isLastPage()){
                            listView.setPullLoadEnable(false);
                            listView.setAutoLoadMore(false);
                            listView.setLastRecord(true);
                        }
                        break;
                }
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // A failure while the loading screen is up shows the error there with its retry
                // button. Otherwise the message is toasted over the existing list.
                if (preloadingView.isLodaing()){
                    preloadingView.showError(errorBean.getMsg());
                }else {
                    Toast.makeText(getContext(), errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Both indicators are stopped whatever the direction, since only one request runs
                // at a time.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    @Override
    public void onRefresh() {
        // listView is null before the view is created and after ButterKnife unbinds it, so a
        // refresh request at those times is ignored.
        if (listView != null){
            listView.forceRefresh();
        }
    }
}
