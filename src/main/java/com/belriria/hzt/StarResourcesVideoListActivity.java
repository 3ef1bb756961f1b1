/*
 * Shows a paged list of a star's videos backed by a shared cache entry, where each cell's cover
 * starts network playback and the title bar shares the page. onCreate binds the adapter to the
 * cached list and sets the paging flags from that cache. It then either shows the loading view and
 * requests the first page, or keeps the cached rows and asks the list to refresh. requestVideoList
 * is the only path to the network, and its callbacks only redraw and adjust paging flags, because
 * the adapter already holds the cache's list. One request handle is shared by pull-refresh,
 * load-more and the retry button, and it is cancelled in onDestroy.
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
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.views.SimpleBaseAdapter;
import cn.skyduck.xlistview.XListView;

import com.galvibex.AppRouter;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.StarSubjectDetailHeadView;
import com.belriria.hzt.controls.TitleBar;
import com.share.Private.ShareSceneEnum;
import com.share.ShareControl.ShareView;
import com.share.ShareModelBuildFactory.subject.StarSubjectShareModel;

import core_lib.domainbean_model.StarResourceHomepage.StarResource;
import core_lib.domainbean_model.StarResourceList.StarResourceListNetRequestBean;
import core_lib.domainbean_model.StarResourceList.StarResourceListNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 明星的全部视频: 分页的视频列表 (数据在缓存 StarResourceOfVideo 中), 点击封面播放, 标题栏分享全部视频的页面.
 */
public class StarResourcesVideoListActivity extends AppCompatActivity {

    /**
     * Names of the intent extras; newActivityIntent writes them with name(), and the share button
     * reads ShareUrl back with the same key.
     */
    private enum IntentExtraKeyEnum {
        StarId, ShareUrl
    }

    private TitleBar titlebar;
    private XListView listView;
    private PreloadingView preloadingView;

    private SimpleBaseAdapter<StarResource> adapter;
    private ShareView shareView;
    /**
     * Starts as a nil handle so the field is never null, which lets the isIdle guard and the
     * cancel in onDestroy run before any request has been made.
     */
    private INetRequestHandle netRequestHandleForVideoList = new NetRequestHandleNilObject();

    /**
     * Builds the launch intent; a null context or an empty starId throws before any intent exists,
     * while shareUrl may be null or empty and is stored as given.
     */
    public static Intent newActivityIntent(Context context, String starId, String shareUrl) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(starId)) {
            throw new SimpleIllegalArgumentException("入参 context/starId 为空.");
        }
        Intent intent = new Intent(context, StarResourcesVideoListActivity.class);
        intent.putExtra(IntentExtraKeyEnum.StarId.name(), starId);
        intent.putExtra(IntentExtraKeyEnum.ShareUrl.name(), shareUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与专题详情相同的界面: 标题栏 (分享), 列表, 预加载
        setContentView(R.layout.activity_star_subject_detail);
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        listView = (XListView) findViewById(R.id.listView);
        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);

        titlebar.setTitle("全部视频");
        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share image is the thumbnail of the first row; with an empty list it is
                // null, so the share button still works before any video has loaded.
                String imageUrl = adapter.getCount() > 0 ? adapter.getItem(0).getThumbnailImageUrl() : null;
                // The share URL is read from the launching intent on each press, and the share
                // view is created on the first press.
                getShareView().show(new StarSubjectShareModel("全部视频", imageUrl, getIntent().getStringExtra(IntentExtraKeyEnum.ShareUrl.name())));
            }
        });

        final StarSubjectDetailHeadView.OnVideoClickListener onVideoClickListener = new StarSubjectDetailHeadView.OnVideoClickListener() {
            @Override
            public void onVideoClick(StarResource resource) {
                // Plays the cell's video URL through the router instead of inside this screen.
                AppRouter.gotoPlayNetVideo().withUrl(resource.getVideoUrl()).navigation(StarResourcesVideoListActivity.this);
            }
        };
        // Rows reuse convertView and are filled by the same binder the subject detail header uses,
        // so a change to cell_star_video affects both places.
        adapter = new SimpleBaseAdapter<StarResource>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.cell_star_video, parent, false);
                }
                StarSubjectDetailHeadView.bindVideoCell(convertView, getItem(position), onVideoClickListener);
                return convertView;
            }
        };
        // 适配器直接使用缓存中的视频列表, 请求成功后缓存已经更新
        StarResourceListNetRespondBean cache = CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.StarResourceOfVideo);
        // The adapter is given the cache's own list object, which is why the success callback only
        // has to call notifyDataSetChanged.
        adapter.changeDataSource(cache.getList());
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestVideoList(ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestVideoList(ListRequestDirectionEnum.LoadMore);
            }
        });
        listView.setPullRefreshEnable(true);
        // Paging flags follow the cached page: if the cache already holds the last page, load more
        // and auto load are off and the last-record footer is shown.
        listView.setPullLoadEnable(!cache.isLastPage());
        listView.setAutoLoadMore(!cache.isLastPage());
        listView.setLastRecord(cache.isLastPage());

        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVideoList(ListRequestDirectionEnum.Refresh);
            }
        });
        // With an empty cache the loading view covers the list until the first Refresh answers,
        // and its retry button sends another Refresh. Otherwise the cached rows stay visible and
        // the list is refreshed without the loading view.
        if (cache.getList().isEmpty()) {
            preloadingView.showLoading();
            requestVideoList(ListRequestDirectionEnum.Refresh);
        } else {
            preloadingView.hide();
            listView.forceRefresh();
        }
    }

    private void requestVideoList(final ListRequestDirectionEnum direction) {
        // Drops the call while a request is in flight, so pull-refresh, auto load more and the
        // retry button never run two requests at once.
        if (!netRequestHandleForVideoList.isIdle()) {
            return;
        }
        // The request bean carries only the direction and the video resource type.
        netRequestHandleForVideoList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new StarResourceListNetRequestBean(direction, GlobalConstant.StarResTypeEnum.Video), new IRespondBeanAsyncResponseListener<StarResourceListNetRespondBean>() {
            @Override
            public void onSuccess(StarResourceListNetRespondBean bean) {
                preloadingView.hide();
                adapter.notifyDataSetChanged();
                // 刷新只在还有更多页时打开加载更多; 加载到最后一页时关闭
                if (direction == ListRequestDirectionEnum.Refresh ? !bean.isLastPage() : bean.isLastPage()) {
                    listView.setPullLoadEnable(!bean.isLastPage());
                    listView.setAutoLoadMore(!bean.isLastPage());
                    listView.setLastRecord(bean.isLastPage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // The loading view is only up when the cache was empty, so the error replaces it
                // and offers a retry; when rows are visible a toast is enough.
                if (preloadingView.isLoading()) {
                    preloadingView.showError(errorBean.getMsg());
                } else {
                    Toast.makeText(StarResourcesVideoListActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Both stop calls run after every outcome, so the pull header and the load-more
                // footer stop whichever direction was requested.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending list request is cancelled when the screen goes away.
        netRequestHandleForVideoList.cancel();
    }

    private ShareView getShareView() {
        if (shareView == null) {
            // Created lazily on first use, either by the share button or by onActivityResult.
            shareView = new ShareView(this, ShareSceneEnum.StarSubject);
        }
        return shareView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share view; calling getShareView here creates the
        // view if it did not exist yet.
        getShareView().onActivityResult(requestCode, resultCode, data);
    }
}
