/*
 * Shows the posts under one tag as a list with pull-to-refresh and automatic load-more, starting
 * from a cache entry keyed by the tag id. The adapter is built on the list held by that cached
 * respond bean. requestForNewPostsList sends at most one request at a time through the stored
 * handle, and on success only tells the adapter to redraw the list object it was given. A
 * full-screen PreloadingView covers a first load that has no cached data. onStop cancels the
 * pending request, and onStart sends the first load again while the loader is still showing.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.adapter.NewPostsListAdapterForXListView;
import com.belriria.hzt.adapter.NewPostsListCellStyle;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;

import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRequestBean;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.PostsTag;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.sybelia.AppNetworkEngineSingleton;

public class NewPostsListActivity extends AppCompatActivity {
    private enum IntentExtraKeyEnum {
        PostsTag,
    };
    /**
     * Builds the only intent layout that onCreate reads: the tag goes in as a Serializable extra
     * under the enum constant's name. A null context or tag throws SimpleIllegalArgumentException
     * before any intent is made.
     */
    public static Intent newActivityIntentWithTag(Context context, PostsTag postsTag) throws SimpleIllegalArgumentException {
        if(context == null || postsTag == null) {
            throw new SimpleIllegalArgumentException("入参 context | postsTag 不能为空");
        }
        Intent intent = new Intent(context, NewPostsListActivity.class);
        intent.putExtra(IntentExtraKeyEnum.PostsTag.name(), postsTag);
        return intent;
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    private NewPostsListAdapterForXListView adapter;
    private PostsTag postsTag;
    /**
     * Starting with a nil handle means isIdle() and cancel() can be called before any request
     * exists. Each request that is sent replaces it with that request's handle.
     */
    private INetRequestHandle netRequestHandleForNewPostsList = new NetRequestHandleNilObject();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_posts_list);
        ButterKnife.bind(this);

        // The tag from the launching intent is read once here and then drives the title, the cache
        // key and every request.
        postsTag = (PostsTag)getIntent().getSerializableExtra(IntentExtraKeyEnum.PostsTag.name());

        titlebar.setTitle(postsTag.getName());

        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titlebar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title jumps the list back to its first row.
                listView.setSelection(0);
            }
        });

        // No other code in this screen hands the adapter data, so each redraw shows whatever the
        // list held by the cached bean for this tag id contains at that moment.
        adapter = new NewPostsListAdapterForXListView(this, ((NewPostsListNetRespondBean) CacheManageSingletonForHZT.getInstance
                .getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.TagPostsList, postsTag.getId())).getList(), NewPostsListCellStyle.Normal);
        listView.setAdapter(adapter);
        listView.setHeaderAndFooterBGColor(R.color.main_background_color_gray);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that comes too soon after the previous one is ignored, so one quick double
                // tap cannot open the detail screen twice.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                // The item is read through the adapter the view reports, so it uses the same
                // position numbering as the click. A null item opens nothing.
                NewPosts postsModel = (NewPosts) parent.getAdapter().getItem(position);
                if (postsModel != null) {
                    gotoPostsDetailsActivityWithNewPosts(postsModel);
                }
            }

            private void gotoPostsDetailsActivityWithNewPosts(NewPosts postsModel) {
                try {
                    // The false flag is passed unchanged to the detail factory. If the factory
                    // rejects its arguments the stack trace is printed and no screen opens.
                    Intent intent = NewPostsDetailsActivity.newActivityIntentWithPostsModel(NewPostsListActivity.this, postsModel,false);
                    startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestForNewPostsList(ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestForNewPostsList(ListRequestDirectionEnum.LoadMore);
            }
        });

        // Paging starts enabled. A LoadMore response marked as the last page turns it off, and a
        // Refresh response that is not the last page turns it back on.
        listView.setAutoLoadMore(true);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);

        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The error view's refresh button retries with the same LoadMore request used for
                // the first load.
                requestForNewPostsList(ListRequestDirectionEnum.LoadMore);
            }
        });

        // With cached data for this tag the list is shown at once and no request is sent.
        // Otherwise the loader covers the screen while the first LoadMore runs. onStart and
        // onFailure check that loader state later.
        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.TagPostsList, postsTag.getId())) {
            preloadingView.hide();
        }
        else {
            preloadingView.showLoading();
            requestForNewPostsList(ListRequestDirectionEnum.LoadMore);
        }
    }

    /**
     * Builds a request for the current tag in the given direction. If the previous handle is still
     * busy the call does nothing, so a pull made during a pending load is dropped and that pending
     * request's onEnd stops its indicator.
     */
    private void requestForNewPostsList(final ListRequestDirectionEnum listRequestDirectionEnum) {
        if (netRequestHandleForNewPostsList.isIdle()) {
            NewPostsListNetRequestBean netRequestBean = new NewPostsListNetRequestBean(listRequestDirectionEnum,
                    postsTag.getId());
            netRequestHandleForNewPostsList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean,
                    new IRespondBeanAsyncResponseListener<NewPostsListNetRespondBean>() {
                        @Override
                        public void onSuccess(NewPostsListNetRespondBean newPostsListNetRespondBean) {
                            adapter.notifyDataSetChanged();
                            // Refresh only ever re-enables paging and LoadMore only ever disables
                            // it. For example, after the last page has turned load-more off, a
                            // refresh whose response is not the last page restores pull loading,
                            // auto loading and the last-record mark. A refresh that returns the
                            // last page leaves the current settings as they are.
                            switch (listRequestDirectionEnum) {
                                case Refresh:
                                    if (!newPostsListNetRespondBean.isLastPage()) {
                                        listView.setPullLoadEnable(true);
                                        listView.setAutoLoadMore(true);
                                        listView.setLastRecord(false);
                                    }
                                    break;
                                case LoadMore:
                                    if (newPostsListNetRespondBean.isLastPage()) {
                                        listView.setPullLoadEnable(false);
                                        listView.setAutoLoadMore(false);
                                        listView.setLastRecord(true);
                                    }
                                    break;
                            }
                            // The loader is hidden after any successful response, whichever
                            // direction it was.
                            preloadingView.hide();
                        }

                        @Override
                        public void onFailure(ErrorBean errorBean) {
                            // While the full-screen loader is up, the error is shown inside it,
                            // where its refresh button can retry. Once content is visible the
                            // message is only toasted and the list stays as it was.
                            if (preloadingView.isLodaing()) {
                                preloadingView.showError(errorBean.getMsg());
                            }
                            else {
                                Toast.makeText(NewPostsListActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onEnd() {
                            // Both indicators are stopped whatever the direction, because only one
                            // request is in flight at a time.
                            listView.stopLoadMore();
                            listView.stopRefresh();
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A first-page load stopped while the full-screen loader was up is sent again.
        if (preloadingView.isLodaing()) {
            requestForNewPostsList(ListRequestDirectionEnum.LoadMore);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending request is cancelled when the screen stops. onStart sends the first-page
        // load again if the loader is still up; otherwise the user's pull triggers a new load.
        netRequestHandleForNewPostsList.cancel();
    }
}
