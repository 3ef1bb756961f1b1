/*
 * newActivityIntent puts a PostsChannel extra, and onCreate reads it and fetches the hot-ordered
 * list cached for that channel id. That same list object is handed to the adapter, so a successful
 * request only needs to notify the adapter and update the footer. Pull-to-refresh is off: the list
 * grows by load more, and one refresh is sent on opening when the cache already had data.
 * requestChannelPostsList allows only one request at a time, and onDestroy cancels it.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import com.belriria.hzt.adapter.NewPostsListAdapterForRecyclerView;
import com.belriria.hzt.adapter.NewPostsListCellStyle;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import core_lib.domainbean_model.ChannelPostsList.ChannelPostsListNetRequestBean;
import core_lib.domainbean_model.ChannelPostsList.ChannelPostsListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 频道的帖子 (按热度, ChannelPostsList). 列表的数据源是缓存中这个频道的列表, 请求成功后缓存已更新, 这里只刷新界面.
 */
public class ChannelPostsHomepageActivity extends AppCompatActivity {

    private enum IntentExtraKeyEnum {
        PostsChannel
    }

    public static Intent newActivityIntent(Context context, PostsChannel postsChannel) throws SimpleIllegalArgumentException {
        if (context == null || postsChannel == null) {
            throw new SimpleIllegalArgumentException("入参 context | postsChannel 为空.");
        }
        Intent intent = new Intent(context, ChannelPostsHomepageActivity.class);
        intent.putExtra(IntentExtraKeyEnum.PostsChannel.name(), postsChannel);
        return intent;
    }

    private PostsChannel postsChannel;
    private NewPostsListNetRespondBean channelPostsList;
    private NewPostsListAdapterForRecyclerView adapter;
    private XRecyclerView xRecyclerView;
    private PreloadingView preloadingView;
    private INetRequestHandle netRequestHandleForChannelPostsList = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_posts_homepage);
        postsChannel = (PostsChannel) getIntent().getSerializableExtra(IntentExtraKeyEnum.PostsChannel.name());

        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(postsChannel.getName());
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cache key (Hot plus channel id) is the same pair the request bean carries, so the
        // list filled by the request is the one shown here.
        channelPostsList = CacheManageSingletonForHZT.getInstance.getCacheForChannelPostsList(GlobalConstant.PostsQueryTypeEnum.Hot, postsChannel.getId());
        // The adapter holds the cache's own list, not a copy, so changes to the cache show after
        // notifyDataSetChanged.
        adapter = new NewPostsListAdapterForRecyclerView(this, channelPostsList.getList(), NewPostsListCellStyle.Normal);
        adapter.setOnItemClickListener(new NewPostsListAdapterForRecyclerView.OnItemClickListener<NewPosts>() {
            @Override
            public void onItemClick(NewPosts posts) {
                try {
                    startActivity(NewPostsDetailsActivity.newActivityIntentWithPostsModel(ChannelPostsHomepageActivity.this, posts, false));
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(ChannelPostsHomepageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is disabled, which is why onRefresh below is empty.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                requestChannelPostsList(ListRequestDirectionEnum.LoadMore);
            }
        });

        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry after a failed first load uses LoadMore, the same direction as the
                // empty-cache request below.
                requestChannelPostsList(ListRequestDirectionEnum.LoadMore);
            }
        });
        // 有缓存时直接显示并刷新第一页; 没有缓存时在加载视图后面请求第一页
        if (channelPostsList.isNoData()) {
            preloadingView.showLoading();
            requestChannelPostsList(ListRequestDirectionEnum.LoadMore);
        } else {
            preloadingView.hide();
            // The footer reflects the cached last-page flag immediately, before the refresh
            // response arrives.
            xRecyclerView.setNoMore(channelPostsList.isLastPage());
            requestChannelPostsList(ListRequestDirectionEnum.Refresh);
        }
    }

    private void requestChannelPostsList(ListRequestDirectionEnum direction) {
        // A request made while another is running is dropped, not queued. For example, a load more
        // during the opening refresh, or a retry click during a load, is ignored.
        if (!netRequestHandleForChannelPostsList.isIdle()) {
            return;
        }
        ChannelPostsListNetRequestBean netRequestBean = new ChannelPostsListNetRequestBean(direction, postsChannel.getId(), GlobalConstant.PostsQueryTypeEnum.Hot);
        netRequestHandleForChannelPostsList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<ChannelPostsListNetRespondBean>() {
            @Override
            public void onSuccess(ChannelPostsListNetRespondBean respondBean) {
                // The cache already holds the new page, so the same three steps serve both refresh
                // and load more.
                adapter.notifyDataSetChanged();
                preloadingView.hide();
                xRecyclerView.setNoMore(channelPostsList.isLastPage());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Ends the load-more footer animation on every failure.
                xRecyclerView.loadMoreComplete();
                // The preloading view is still loading only when the cache was empty and no page
                // has arrived. The error then goes there with its retry button; otherwise a toast
                // appears over the visible list.
                if (preloadingView.isLoading()) {
                    preloadingView.showError(errorBean.getMsg());
                } else {
                    Toast.makeText(ChannelPostsHomepageActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the one request this screen may still have running.
        netRequestHandleForChannelPostsList.cancel();
    }
}
