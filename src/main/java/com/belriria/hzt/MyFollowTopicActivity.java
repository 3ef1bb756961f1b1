/*
 * Shows the topics the user follows in a paged list that loads further pages as the user scrolls,
 * and opens a topic's posts list when a row is tapped. onCreate clears the followed-topics cache
 * entry, hands that entry's list to the adapter, and fires the first request behind a loading
 * view. Each later page comes from onLoadMore calling the same request method. The network
 * callbacks only tell the adapter its data changed, and switch paging off once the last page
 * arrives. The single stored request handle is cancelled in onDestroy.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.adapter.MyFollowTopicListAdapter;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.umeng.analytics.MobclickAgent;

import core_lib.domainbean_model.TopicDetail.Topic;
import core_lib.domainbean_model.TopicList.TopicListNetRequestBean;
import core_lib.domainbean_model.TopicList.TopicListNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.FastDoubleClickTestTools;

public class MyFollowTopicActivity extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.titlebar) TitleBar titlebar;
    @BindView(R.id.listView) XListView listView;
    @BindView(R.id.empty_view) ImageView emptyView;
    @BindView(R.id.preloadingView) PreloadingView preloadingView;
    private MyFollowTopicListAdapter myFollowTopicListAdapter;
    /**
     * Starts as a nil object so onDestroy can call cancel before any request has been made.
     */
    private INetRequestHandle netRequestHandleForMyFollowTopicList = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_topic);
        ButterKnife.bind(this);
        // The empty image shows in place of the list when the adapter has no rows.
        listView.setEmptyView(emptyView);

        titlebar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title scrolls back to the first row.
                listView.setSelection(0);
            }
        });
        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The entry is cleared before its list is read on the next line, so the adapter is handed
        // the list of the freshly cleared UserFollowTopicList entry.
        CacheManageSingletonForHZT.getInstance.clearCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.UserFollowTopicList);
        // The adapter keeps this list; the request callbacks never pass it new rows and only call
        // notifyDataSetChanged on it.
        myFollowTopicListAdapter = new MyFollowTopicListAdapter(this, ((TopicListNetRespondBean)CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.UserFollowTopicList)).getList());
        listView.setAdapter(myFollowTopicListAdapter);
        // Pull-to-refresh is off and only loading more at the bottom is on, with auto-load so
        // reaching the end calls onLoadMore.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                requestMyFollowTopicList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fast repeated taps are dropped so one topic is not opened twice.
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    Topic topic = ((Topic) parent.getAdapter().getItem(position));
                    // Only a non-null item opens the posts list.
                    if(topic!=null){
                        gotoTopicPostsListActivity(topic);
                    }
                }
            }
        });

        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMyFollowTopicList();
            }
        });
        // The loading view must be showing before the first request: onFailure checks it to choose
        // between an error page with a retry button and a toast.
        preloadingView.showLoading();
        requestMyFollowTopicList();
    }

    private void gotoTopicPostsListActivity(Topic topic){
        try {
            // If the intent factory throws SimpleIllegalArgumentException, its message is shown as
            // a toast and no activity is started.
            Intent intent = TopicPostsListActivity.newActivityIntent(this, topic.getTopicId(), topic.getName(), topic.getType());
            startActivity(intent);
        } catch (SimpleIllegalArgumentException e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void requestMyFollowTopicList(){
        // Asks for topics of the UserFollow sort type with the second argument left null; the
        // first load, the retry button and every load-more all go through here.
        final TopicListNetRequestBean netRequestBean = new TopicListNetRequestBean(GlobalConstant.TopicSortTypeEnum.UserFollow, null);
        // Each request replaces the stored handle, so onDestroy cancels only the most recent request.
        netRequestHandleForMyFollowTopicList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<TopicListNetRespondBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(TopicListNetRespondBean topicListNetRespondBean) {
                myFollowTopicListAdapter.notifyDataSetChanged();
                // After the last page both load-more switches are turned off and the list is
                // marked as ending, so it stops asking for more pages.
                if (topicListNetRespondBean.isLastPage()) {
                    listView.setPullLoadEnable(false);
                    listView.setAutoLoadMore(false);
                    listView.setLastRecord(true);
                }
                // Hides the loading view after any successful page, the first one included.
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // A failure while the loading view is still up (the first load) becomes its error
                // page; a failed load-more shows a toast and leaves the list as it is.
                if (preloadingView.isLodaing()) {
                    preloadingView.showError(errorBean.getMsg());
                } else {
                    Toast.makeText(MyFollowTopicActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // The load-more footer is stopped here rather than in onSuccess or onFailure, so
                // one place handles it for both outcomes.
                listView.stopLoadMore();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

        //刷新关注/取关状态
        myFollowTopicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        netRequestHandleForMyFollowTopicList.cancel();
    }
}
