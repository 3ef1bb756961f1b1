/*
 * Lists community channels page by page in an XRecyclerView. onCreate sets up the adapter, the
 * load-more listener and the preloading view, then requests the first page. requestChannelList is
 * the only loader; it is called for the first load, by the retry button and by scrolling to the
 * end. The request handle is shared state: a busy handle blocks further requests, and onDestroy
 * cancels it. The preloading view covers the list until the first page arrives, and whether it is
 * still loading decides where failures are shown.
 */
package com.lorrenex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.belriria.controls.recycler_view.SimpleRecyclerViewAdapter;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.views.SimpleViewHolder;

import com.belriria.hzt.ChannelPostsHomepageActivity;
import com.belriria.hzt.R;
import com.belriria.hzt.controls.HaiLangGoodChannelCell;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import core_lib.domainbean_model.GoodChannelList.GoodChannelListNetRequestBean;
import core_lib.domainbean_model.GoodChannelList.GoodChannelListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.ArrayList;

/**
 * 社区的频道列表 (CompleteChannelListPostcard 的目的地): 频道一页一页地加载, 点击进入频道的帖子.
 */
public class CommunityAllChannelListActivity extends AppCompatActivity {

    private SimpleRecyclerViewAdapter<PostsChannel, SimpleViewHolder<PostsChannel>> adapter;
    private XRecyclerView xRecyclerView;
    private PreloadingView preloadingView;
    /**
     * Starts as a nil-object handle, never null, so isIdle and cancel can be called on it before
     * the first request.
     */
    private INetRequestHandle netRequestHandleForChannelList = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_all_channel_list);
        ((TitleBar) findViewById(R.id.titlebar)).setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The data source starts empty and grows only by appended pages, so its size counts the
        // channels already shown.
        adapter = new SimpleRecyclerViewAdapter<PostsChannel, SimpleViewHolder<PostsChannel>>(this, new ArrayList<PostsChannel>()) {
            @Override
            public SimpleViewHolder<PostsChannel> onCreateViewHolder(ViewGroup parent, int viewType) {
                HaiLangGoodChannelCell cell = new HaiLangGoodChannelCell(getContext());
                // Cells are created in code, so they need explicit layout params: full width and
                // their own height.
                cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder<>(cell);
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder<PostsChannel> holder, int position) {
                // Captured per bind. The listener is replaced each time the holder is rebound, so
                // a click always opens the channel now shown.
                final PostsChannel channel = getItem(position);
                holder.bind(channel);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(ChannelPostsHomepageActivity.newActivityIntent(CommunityAllChannelListActivity.this, channel));
                        } catch (SimpleIllegalArgumentException e) {
                            Toast.makeText(CommunityAllChannelListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        // Pull to refresh is off, which is why onRefresh is left empty.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                requestChannelList();
            }
        });
        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed first load goes through the same guarded request.
                requestChannelList();
            }
        });
        // Loading shows first. It also marks the first page, since onFailure checks isLoading.
        preloadingView.showLoading();
        requestChannelList();
    }

    private void requestChannelList() {
        // While a request is still running this call does nothing, so repeated load-more events
        // send only one request.
        if (!netRequestHandleForChannelList.isIdle()) {
            return;
        }
        // 已有的频道数就是下一页的 offset
        netRequestHandleForChannelList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new GoodChannelListNetRequestBean(adapter.getDataSource().size()), new IRespondBeanAsyncResponseListener<GoodChannelListNetRespondBean>() {
            @Override
            public void onSuccess(GoodChannelListNetRespondBean netRespondBean) {
                // Pages are appended in arrival order; for example, with 40 channels shown, the
                // next request starts at offset 40.
                adapter.appendDataSourceAtEnd(netRespondBean.getList());
                // The first success removes the loading cover; later pages call hide again on an
                // already hidden view.
                preloadingView.hide();
                // isLastPage decides whether scrolling to the end may trigger onLoadMore again.
                xRecyclerView.setNoMore(netRespondBean.isLastPage());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // The footer is reset on every failure, so a later scroll can try again.
                xRecyclerView.loadMoreComplete();
                // Still loading means the first page never arrived, so the error takes over the
                // cover with its retry button. Later failures keep the list and only show a toast.
                if (preloadingView.isLoading()) {
                    preloadingView.showError(errorBean.getMsg());
                } else {
                    Toast.makeText(CommunityAllChannelListActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request, if any; the initial nil object takes the same call.
        netRequestHandleForChannelList.cancel();
    }
}
