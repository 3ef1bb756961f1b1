/*
 * Builds a refreshable list of hot topics under a banner header, with both drawn from the app
 * cache and network requests used only to refill that cache. onCreateView wires the list, the
 * header and the retry button. If cached topics exist it shows them and forces a refresh;
 * otherwise it shows the loading view and requests both lists. Each kind of request has its own
 * handle, and an isIdle check keeps at most one of that kind in flight. The adapter is handed the
 * cached topic list, so success handlers re-read the cache or just notify the adapter, and
 * onDestroyView cancels both requests.
 */
package com.belriria.hzt.fragment.fanslifecircle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.controls.banner_view.BannerView;
import cn.belriria.core.banner.Banner;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.views.SimpleBaseAdapter;
import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.R;
import com.belriria.hzt.TopicPostsListActivity;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.fragment.RefreshableFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tools.AppLayerTools;

import core_lib.domainbean_model.BannerList.BannerListNetRequestBean;
import core_lib.domainbean_model.BannerList.BannerListNetRespondBean;
import core_lib.domainbean_model.TopicDetail.Topic;
import core_lib.domainbean_model.TopicList.TopicListNetRequestBean;
import core_lib.domainbean_model.TopicList.TopicListNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.List;

/**
 * 话题首页: 话题的 banner, 下面是热门话题 (所有类型) 的列表.
 * banner 和话题列表都来自缓存, 请求成功后缓存已更新, 这里只刷新界面.
 */
public class TopicHomepageFragment extends RefreshableFragment {

    private XListView listView;
    private PreloadingView preloadingView;
    private BannerView bannerView;
    /**
     * Built on the cached hot-topic list at view creation; later changes reach the screen only
     * through notifyDataSetChanged.
     */
    private TopicListAdapter topicListAdapter;

    /**
     * Never null: starts as a nil-object handle and is replaced by each new request, so isIdle and
     * cancel can always be called on it.
     */
    private INetRequestHandle netRequestHandleForBannerList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForTopicList = new NetRequestHandleNilObject();

    public static TopicHomepageFragment newInstance() {
        return new TopicHomepageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = (XListView) view.findViewById(R.id.listView);
        preloadingView = (PreloadingView) view.findViewById(R.id.preloadingView);

        bannerView = new BannerView(getContext());
        // Sized as a list row: full width, with a height of 160dp converted to pixels for the
        // current screen density.
        bannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SimpleDensityTools.dpToPx(160)));
        bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {
                // The listener receives the library Banner type, which is cast to the homepage
                // Banner model that bannerJump takes; a cached banner of any other subtype would
                // throw ClassCastException here.
                AppLayerTools.bannerJump(getContext(), (core_lib.domainbean_model.Homepage.Banner) banner);
            }
        });
        // Added before setAdapter, as older ListView versions require for header views.
        listView.addHeaderView(bannerView);
        // The cast assumes the HotTopicListAll entry is always present and holds a
        // TopicListNetRespondBean, even before the first request has run.
        topicListAdapter = new TopicListAdapter(getContext(), ((TopicListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.HotTopicListAll)).getList());
        listView.setAdapter(topicListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops the second of two quick taps so one topic page opens, not two.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                // parent.getAdapter() 还数着头部和尾部的行, 它们没有 model, 不打开什么
                Topic topic = (Topic) parent.getAdapter().getItem(position);
                if (topic == null) {
                    return;
                }
                // Building the intent may throw SimpleIllegalArgumentException for unusable topic
                // fields; its message is toasted instead of opening the page.
                try {
                    startActivity(TopicPostsListActivity.newActivityIntent(getContext(), topic.getTopicId(), topic.getName(), topic.getType()));
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The banner reloads independently of topics; its own handle drops this call if a
                // banner request is still running.
                requestBannerList();
                // 话题列表每页追加到缓存 (offset 是缓存的列表长度), 刷新时清空缓存后从第一页开始
                if (netRequestHandleForTopicList.isIdle()) {
                    // When a topic request is already running, nothing is cleared and
                    // requestTopicList below returns early, so that request finishes unchanged.
                    // Example: 20 cached topics and an idle handle give an emptied cache, and the
                    // request that follows starts again from offset 0.
                    CacheManageSingletonForHZT.getInstance.clearCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.HotTopicListAll);
                    // The adapter's list has just changed, and ListView must be notified before
                    // its next layout or it may throw for unnotified content.
                    topicListAdapter.notifyDataSetChanged();
                }
                requestTopicList();
            }

            @Override
            public void onLoadMore() {
                // Sends the same request as a refresh but without clearing, so the page asked for
                // follows whatever is already cached.
                requestTopicList();
            }
        });
        // Paging starts enabled; each successful topic response turns load-more off or back on
        // from isLastPage.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button puts the loading view back and re-sends both requests; a handle
                // that is still busy drops its call.
                preloadingView.showLoading();
                requestBannerList();
                requestTopicList();
            }
        });

        // Cached banners are bound at once; their presence does not decide which loading path runs
        // below.
        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.TopicBannerList)) {
            bindBannerList();
        }
        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.HotTopicListAll)) {
            // With cached topics the list is shown at once and a pull refresh starts over it.
            // Without them, the loading view covers the list until the first topic response hides
            // it or turns it into an error.
            preloadingView.hide();
            listView.forceRefresh();
        } else {
            preloadingView.showLoading();
            requestBannerList();
            requestTopicList();
        }
        return view;
    }

    private void bindBannerList() {
        // Called at startup only when the cache has banners, and after each successful banner
        // request has refilled it.
        List<Banner> bannerList = CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.TopicBannerList);
        bannerView.bind(bannerList);
    }

    private void requestBannerList() {
        // A call made while a banner request is running is dropped, not queued.
        if (!netRequestHandleForBannerList.isIdle()) {
            return;
        }
        // Only success is handled: a failed banner request leaves the current banners in place and
        // shows no message.
        netRequestHandleForBannerList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new BannerListNetRequestBean(GlobalConstant.BannerListTypeEnum.Topic), new IRespondBeanAsyncResponseListener<BannerListNetRespondBean>() {
            @Override
            public void onSuccess(BannerListNetRespondBean respondBean) {
                bindBannerList();
            }
        });
    }

    private void requestTopicList() {
        if (!netRequestHandleForTopicList.isIdle()) {
            return;
        }
        netRequestHandleForTopicList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new TopicListNetRequestBean(GlobalConstant.TopicSortTypeEnum.Hot, null), new IRespondBeanAsyncResponseListener<TopicListNetRespondBean>() {
            @Override
            public void onSuccess(TopicListNetRespondBean respondBean) {
                // Example: isLastPage true disables pull and auto load-more and marks the last
                // record; false turns both back on, so a refresh that returns a first page that is
                // not the last makes paging work again.
                topicListAdapter.notifyDataSetChanged();
                boolean isLastPage = respondBean.isLastPage();
                listView.setPullLoadEnable(!isLastPage);
                listView.setAutoLoadMore(!isLastPage);
                listView.setLastRecord(isLastPage);
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // While the full-screen loading view is up (first load or retry) the error goes
                // there; otherwise, as after a pull refresh or load-more over visible rows, it is
                // toasted.
                if (preloadingView.isLoading()) {
                    preloadingView.showError(errorBean.getMsg());
                } else {
                    Toast.makeText(getContext(), errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Stops both the refresh header and the load-more footer, since either gesture may
                // have started this request.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still in flight so that their callbacks do not act on views of the
        // destroyed layout.
        netRequestHandleForBannerList.cancel();
        netRequestHandleForTopicList.cancel();
        // Stops the banner's turning once its view is gone.
        bannerView.stopTurning();
    }

    @Override
    public void onRefresh() {
        // listView 在 onCreateView 之前和 onDestroyView 之后不可用
        if (getView() != null) {
            listView.forceRefresh();
        }
    }

    /**
     * 话题的 cell: 图标, 名字和简介.
     */
    private static class TopicListAdapter extends SimpleBaseAdapter<Topic> {

        TopicListAdapter(Context context, List<Topic> dataSource) {
            super(context, dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered; every field is set again below, so no
            // value from an earlier topic stays visible.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.cell_topic, parent, false);
            }
            Topic topic = getItem(position);
            ((TextView) convertView.findViewById(R.id.title_textView)).setText(topic.getName());
            ((TextView) convertView.findViewById(R.id.content_textView)).setText(topic.getIntro());
            // Glide shows a colour placeholder and caches the icon on disk. Loading into the same
            // ImageView lets Glide drop an older load when a row is recycled.
            Glide.with(getContext()).load(topic.getIconUrl()).centerCrop().placeholder(R.color.default_images)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) convertView.findViewById(R.id.icon_imageView));
            return convertView;
        }
    }
}
