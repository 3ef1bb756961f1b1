/*
 * Shows one topic's posts, using the cached posts list for that topic id as the adapter's data
 * source. onCreate takes that cache entry and either shows it straight away or covers the list
 * with a loading view and requests the first page. requestTopicPostsList sends each request with
 * the topic id and a direction. Its success callback only redraws and reads isLastPage from the
 * same cached object. Tapping a row opens the post details; a single request handle blocks
 * overlapping requests and is cancelled in onDestroy.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.views.SimpleBaseAdapter;
import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.PostsListNetRequestBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 一个话题的帖子列表 (旧帖子模型). 列表的数据源是缓存中这个话题的列表, 请求成功后缓存已更新, 这里只刷新界面.
 */
public class TopicPostsListActivity extends AppCompatActivity {

    /**
     * Extra keys; newActivityIntent checks and stores TopicType, while onCreate reads only TopicId
     * and TopicName.
     */
    private enum IntentExtraKeyEnum {
        TopicId, TopicName, TopicType
    }

    /**
     * A null context, an empty topicId or a null topicType throws; topicName may be empty and is
     * only used as the title.
     */
    public static Intent newActivityIntent(Context context, String topicId, String topicName, GlobalConstant.TopicTypeEnum topicType) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(topicId) || topicType == null) {
            throw new SimpleIllegalArgumentException("入参 context | topicId | topicType 为空.");
        }
        Intent intent = new Intent(context, TopicPostsListActivity.class);
        intent.putExtra(IntentExtraKeyEnum.TopicId.name(), topicId);
        intent.putExtra(IntentExtraKeyEnum.TopicName.name(), topicName);
        intent.putExtra(IntentExtraKeyEnum.TopicType.name(), topicType);
        return intent;
    }

    private String topicId;
    /**
     * The cached response object for this topic; it is read again after every success, so it must
     * be the same instance the network layer updates.
     */
    private PostsListNetRespondBean topicPostsList;
    private SimpleBaseAdapter<Posts> adapter;
    private XListView listView;
    private PreloadingView preloadingView;
    /**
     * A nil handle at start, so isIdle and cancel can be called before the first request.
     */
    private INetRequestHandle netRequestHandleForTopicPostsList = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_posts_list);
        topicId = getIntent().getStringExtra(IntentExtraKeyEnum.TopicId.name());

        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(getIntent().getStringExtra(IntentExtraKeyEnum.TopicName.name()));
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topicPostsList = CacheManageSingletonForHZT.getInstance.getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.TopicPostsList, topicId);
        // The adapter wraps the cached list directly, so rows added to that list by a request
        // appear on notifyDataSetChanged.
        adapter = new SimpleBaseAdapter<Posts>(this, topicPostsList.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Uses the platform two-line row, with the publisher nickname on top and the post
                // content below.
                View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                Posts posts = getItem(position);
                ((TextView) cell.findViewById(android.R.id.text1)).setText(posts.getPublisher().getNickname());
                ((TextView) cell.findViewById(android.R.id.text2)).setText(posts.getContent());
                return cell;
            }
        };
        listView = (XListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        // Load more is enabled from the start; only the last-record footer depends on the cache.
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestTopicPostsList(ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestTopicPostsList(ListRequestDirectionEnum.LoadMore);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The post is taken from the adapter the list view reports, and a null item ends
                // the click without navigating.
                Posts posts = (Posts) parent.getAdapter().getItem(position);
                if (posts == null) {
                    return;
                }
                try {
                    // The two false flags are passed unchanged to the details screen's builder.
                    startActivity(PostsDetailsActivity.newActivityIntentWithPostsModel(TopicPostsListActivity.this, posts, false, false));
                } catch (SimpleIllegalArgumentException e) {
                    // If the builder rejects the post, its message is shown instead of opening the
                    // screen.
                    Toast.makeText(TopicPostsListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button requests with LoadMore, the same direction the first load below
                // uses.
                requestTopicPostsList(ListRequestDirectionEnum.LoadMore);
            }
        });
        // 有缓存时直接显示; 没有缓存时在加载视图后面请求第一页 (LoadMore 方向, 没有锚点)
        if (topicPostsList.isNoData()) {
            preloadingView.showLoading();
            requestTopicPostsList(ListRequestDirectionEnum.LoadMore);
        } else {
            preloadingView.hide();
            // With cached posts only the last-record footer is set; no request is sent until the
            // user pulls or scrolls.
            listView.setLastRecord(topicPostsList.isLastPage());
        }
    }

    private void requestTopicPostsList(ListRequestDirectionEnum direction) {
        // Ignores a call while a request is running, so pull, scroll and retry cannot overlap.
        if (!netRequestHandleForTopicPostsList.isIdle()) {
            return;
        }
        netRequestHandleForTopicPostsList = AppNetworkEngineSingleton.getInstance.requestDomainBean(PostsListNetRequestBean.newPostsListNetRequestBeanOfTopic(topicId, direction), new IRespondBeanAsyncResponseListener<PostsListNetRespondBean>() {
            @Override
            public void onSuccess(PostsListNetRespondBean respondBean) {
                adapter.notifyDataSetChanged();
                // isLastPage is read from the cached object, not from respondBean, so this relies
                // on the cache having been updated before this callback runs.
                listView.setLastRecord(topicPostsList.isLastPage());
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // The loading view is only up during a first load with no cache, so its error view
                // offers a retry; later failures become a toast.
                if (preloadingView.isLoading()) {
                    preloadingView.showError(errorBean.getMsg());
                } else {
                    Toast.makeText(TopicPostsListActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Both stops run after any outcome, ending whichever indicator was showing.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        netRequestHandleForTopicPostsList.cancel();
    }
}
