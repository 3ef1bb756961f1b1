/*
 * Shows one star subject: a header with its videos, a paged list of its images, and a title bar
 * with the subject title, resource count and a share button. onCreate reads the subject id from
 * the launch intent, then either draws from the subject cached under StarSubjectList or fetches
 * the subject info first. That info success path reads the subject back from the cache for the
 * title and the image list, so it depends on the cache holding the subject afterwards. Three
 * request handles, one per request kind, drop new calls while busy. They are cancelled in onStop
 * and restarted in onRestart if the page is still loading.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.DebugLog;
import cn.skyduck.xlistview.XListView;

import com.galvibex.AppRouter;
import com.belriria.hzt.adapter.StarImageListAdapter;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.StarSubjectDetailHeadView;
import com.belriria.hzt.controls.TitleBar;
import com.share.ShareModelBuildFactory.subject.StarSubjectShareModel;
import com.share.Private.ShareSceneEnum;
import com.share.ShareControl.ShareView;

import core_lib.domainbean_model.StarResourceHomepage.StarResource;
import core_lib.domainbean_model.StarResourceHomepage.StarSubject;
import core_lib.domainbean_model.StarResourceList.StarResourceListNetRespondBean;
import core_lib.domainbean_model.SubjectInfo.SubjectInfoNetRequestBean;
import core_lib.domainbean_model.SubjectResourceList.SubjectResourceListNetRequestBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

public class StarSubjectDetailActivity extends AppCompatActivity {
    /**
     * Log tag taken from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Is given the cached subject's image list as its data source; image requests later only
     * notify it of changes.
     */
    private StarImageListAdapter adapter;
    /**
     * Is added as the list header, so it sits at list position 0 above the images.
     */
    private StarSubjectDetailHeadView headView;
    /**
     * Read once in onCreate and passed to every request and cache lookup.
     */
    private String subjectId;

    /**
     * Created lazily by getShareView and reused by the share button and onActivityResult.
     */
    private ShareView shareView;

    /**
     * The constant's name is the intent extra key, so newActivityIntent and onCreate write and
     * read the same string.
     */
    private enum IntentExtraKeyEnum {
        SubjectId,
    }

    /**
     * Rejects a null context or a null or empty subject id with a checked exception, so callers
     * must handle it before starting the activity.
     */
    public static Intent newActivityIntent(Context context, String subjectId) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(subjectId)) {
            throw new SimpleIllegalArgumentException("入参 context/subjectId 为空.");
        } else {
            Intent intent = new Intent(context, StarSubjectDetailActivity.class);
            intent.putExtra(IntentExtraKeyEnum.SubjectId.name(), subjectId);
            return intent;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_subject_detail);
        ButterKnife.bind(this);

        // Can be null if the activity was started without newActivityIntent.
        subjectId = getIntent().getStringExtra(IntentExtraKeyEnum.SubjectId.name());

        titlebar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the header view, so tapping the title scrolls back to the very
                // top.
                listView.setSelection(0);
            }
        });

        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new StarImageListAdapter(this);
        adapter.setOnImagesClickListener(new StarImageListAdapter.OnImagesClickListener() {
            @Override
            public void onImagesClick(View v, StarResource resource) {
                try {
                    // Opens the full-screen viewer with a shared-element transition from the
                    // tapped view; an argument error is only printed.
                    BigPictureShowForStarImageActivity.gotoStarResImageShowActivityAndSceneTransitionAnimation(StarSubjectDetailActivity.this, v, resource, true);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });


        headView = new StarSubjectDetailHeadView(this);
        headView.setOnVideoClickListener(new StarSubjectDetailHeadView.OnVideoClickListener() {
            @Override
            public void onVideoClick(StarResource resource) {
                AppRouter.gotoPlayNetVideo()
                        .withUrl(resource.getVideoUrl())
                        .navigation(StarSubjectDetailActivity.this);
            }
        });
        listView.addHeaderView(headView);

        listView.setAdapter(adapter);
        // Pull-to-refresh fires three independent requests; any one whose handle is still busy is
        // skipped. Load-more only pages the images.
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestRefreshSubjectInfo(subjectId);
                requestSubjectResourceListForVideo(subjectId);
                requestSubjectResourceListForImage(ListRequestDirectionEnum.Refresh, subjectId);
            }

            @Override
            public void onLoadMore() {
                requestSubjectResourceListForImage(ListRequestDirectionEnum.LoadMore, subjectId);
            }
        });
        // All three switches start on; they are turned off once an image page reports it is the
        // last.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);

        // The retry button starts over from the subject info when nothing is cached; with a cached
        // subject it only re-requests the videos.
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CacheManageSingletonForHZT.getInstance.isHasCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, subjectId)) {
                    requestSubjectInfo(subjectId);
                } else {
                    requestSubjectResourceListForVideo(subjectId);
                }
            }
        });

        // The loading state lasts until a success path calls hide or a failure shows an error;
        // failure handlers use isLoading to choose between the error page and a toast.
        preloadingView.showLoading();

        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, subjectId) ) {
            StarSubject starSubject = (StarSubject) CacheManageSingletonForHZT.getInstance.getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, subjectId);
            // Image request success only calls notifyDataSetChanged and never passes the bean's
            // list, so new images appear only if they land in this same list object.
            adapter.changeDataSource(starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Image).getList());

            updateSubjectTitle();

            // An empty cached video list triggers a fetch; otherwise the header is bound from the
            // cache and loading ends.
            if (starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Video).getList().isEmpty()) {
                requestSubjectResourceListForVideo(subjectId);
            } else {
                headView.bind(starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Video).getList());
                preloadingView.hide();
            }

            // With no cached images the first page is loaded with LoadMore; with cached images
            // load-more is switched off if they already are the last page.
            if (starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Image).getList().isEmpty()) {
                requestSubjectResourceListForImage(ListRequestDirectionEnum.LoadMore, subjectId);
            } else  {
                if (starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Image).isLastPage()) {
                    listView.setPullLoadEnable(false);
                    listView.setAutoLoadMore(false);
                    listView.setLastRecord(true);
                }
                preloadingView.hide();
            }

            listView.forceRefresh();
        } else{
            // Without a cached subject only the info is requested; its success then starts the
            // video and image requests.
            requestSubjectInfo(subjectId);
        }
    }

    /**
     * Reads the subject from the cache, not from a response, so it needs the subject cached
     * already. A title "Foo" with 36 resources shows "Foo (36P)". The share listener captures this
     * subject, and each call replaces the previous listener.
     */
    private void updateSubjectTitle(){
        final StarSubject subject = (StarSubject) CacheManageSingletonForHZT.getInstance.getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, subjectId);
        titlebar.setTitle(subject.getTitle() + " (" + subject.getResTotalNumber() + "P)");
        titlebar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarSubjectShareModel starSubjectShareModel = new StarSubjectShareModel(subject.getTitle(), subject.getShareImageUrl(), subject.getShareUrl());
                getShareView().show(starSubjectShareModel);
            }
        });
    }

    /**
     * Starts as a nil object so isIdle can be checked before the first request; each request
     * replaces it with the returned handle.
     */
    private INetRequestHandle netRequestHandleForSubjectVideoList = new NetRequestHandleNilObject();
    /**
     * 请求专辑视频列表
     */
    private void requestSubjectResourceListForVideo(final String subjectId){
        // A busy handle makes this call a no-op rather than queueing it.
        if(!netRequestHandleForSubjectVideoList.isIdle()){
            return ;
        }
        // Videos are always requested with LoadMore in one request and bound as a whole to the
        // header.
        SubjectResourceListNetRequestBean subjectResourceListNetRequestBean = new SubjectResourceListNetRequestBean(ListRequestDirectionEnum.LoadMore, subjectId, GlobalConstant.StarResTypeEnum.Video);
        netRequestHandleForSubjectVideoList = AppNetworkEngineSingleton.getInstance.requestDomainBean(subjectResourceListNetRequestBean, new IRespondBeanAsyncResponseListener<StarResourceListNetRespondBean>(){
            @Override
            public void onBegin() {
                super.onBegin();
            }

            @Override
            public void onSuccess(StarResourceListNetRespondBean bean) {
                headView.bind(bean.getList());
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // While the page is still loading the error goes to the preloading view with its
                // retry button; otherwise a toast keeps the shown content visible.
                if(preloadingView.isLoading()){
                    preloadingView.showError(errorBean.getMsg());
                }else{
                    Toast.makeText(StarSubjectDetailActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Stops both indicators whichever gesture started the request, since refresh and
                // load-more share them.
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        });

    }

    private INetRequestHandle netRequestHandleForSubjectImageList = new NetRequestHandleNilObject();
    /**
     * 请求专辑图片列表
     */
    private void requestSubjectResourceListForImage(final ListRequestDirectionEnum listRequestDirectionEnum, String subjectId){
        // Same busy guard as for videos; a load-more while a refresh is in flight is dropped.
        if(!netRequestHandleForSubjectImageList.isIdle()){
            return ;
        }
        SubjectResourceListNetRequestBean subjectResourceListNetRequestBean = new SubjectResourceListNetRequestBean(listRequestDirectionEnum, subjectId, GlobalConstant.StarResTypeEnum.Image);
        netRequestHandleForSubjectImageList = AppNetworkEngineSingleton.getInstance.requestDomainBean(subjectResourceListNetRequestBean, new IRespondBeanAsyncResponseListener<StarResourceListNetRespondBean>(){
            @Override
            public void onSuccess(StarResourceListNetRespondBean bean) {
                adapter.notifyDataSetChanged();
                // Refresh reopens load-more when more pages exist, and LoadMore closes it on the
                // last page. A refresh that returns the last page leaves the flags as they were.
                switch (listRequestDirectionEnum) {
                    case Refresh:{
                        if (!bean.isLastPage()) {
                            listView.setPullLoadEnable(true);
                            listView.setAutoLoadMore(true);
                            listView.setLastRecord(false);
                        }
                    }break;
                    case LoadMore:{
                        if (bean.isLastPage()) {
                            listView.setPullLoadEnable(false);
                            listView.setAutoLoadMore(false);
                            listView.setLastRecord(true);
                        }
                    }break;
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Image failures never touch the preloading view, so they only show a toast.
                Toast.makeText(StarSubjectDetailActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        });
    }

    /**
     * Shared by requestSubjectInfo and requestRefreshSubjectInfo, so a pending one makes the other
     * a no-op.
     */
    private INetRequestHandle netRequestHandleForSubjectInfo = new NetRequestHandleNilObject();
    /**
     * 请求专辑信息
     */
    private void requestSubjectInfo(final String subjectId){
        if(!netRequestHandleForSubjectInfo.isIdle()){
            return ;
        }
        SubjectInfoNetRequestBean subjectInfoNetRequestBean = new SubjectInfoNetRequestBean(subjectId);
        netRequestHandleForSubjectInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(subjectInfoNetRequestBean, new IRespondBeanAsyncResponseListener<StarSubject>(){
            @Override
            public void onSuccess(StarSubject bean) {
                // Order matters: the title is set from the cache, both list requests start, then
                // the adapter is pointed at the cached image list.
                updateSubjectTitle();

                requestSubjectResourceListForVideo(subjectId);
                requestSubjectResourceListForImage(ListRequestDirectionEnum.LoadMore, subjectId);

                final StarSubject starSubject = (StarSubject) CacheManageSingletonForHZT.getInstance.getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, subjectId);
                adapter.changeDataSource(starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Image).getList());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                if(preloadingView.isLoading()){
                    preloadingView.showError(errorBean.getMsg());
                }else{
                    Toast.makeText(StarSubjectDetailActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 请求专辑信息(下拉刷新用, 成功后只更新标题)
     */
    private void requestRefreshSubjectInfo(final String subjectId){
        // Shares the info handle; on success it only rewrites the title from the cache and leaves
        // the lists alone.
        if(!netRequestHandleForSubjectInfo.isIdle()){
            return ;
        }
        SubjectInfoNetRequestBean subjectInfoNetRequestBean = new SubjectInfoNetRequestBean(subjectId);
        netRequestHandleForSubjectInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(subjectInfoNetRequestBean, new IRespondBeanAsyncResponseListener<StarSubject>(){
            @Override
            public void onSuccess(StarSubject bean) {
                updateSubjectTitle();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                Toast.makeText(StarSubjectDetailActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        DebugLog.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        DebugLog.i(TAG, "onRestart");
        super.onRestart();

        // onStop cancels the first-load requests, so a page still loading starts them again here.
        if (preloadingView.isLoading()) {
            // Without a cached subject it restarts from the info; with one it always re-requests
            // videos and requests images only if none are cached.
            if (!CacheManageSingletonForHZT.getInstance.isHasCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, subjectId)) {
                requestSubjectInfo(subjectId);
            } else {
                StarSubject starSubject = (StarSubject) CacheManageSingletonForHZT.getInstance.getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, subjectId);
                requestSubjectResourceListForVideo(subjectId);
                if (starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Image).getList().isEmpty()) {
                    requestSubjectResourceListForImage(ListRequestDirectionEnum.LoadMore, subjectId);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        DebugLog.i(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        DebugLog.i(TAG, "onStop");
        super.onStop();



        // Cancels all three handles so no callback touches the views while the activity is
        // stopped.
        netRequestHandleForSubjectInfo.cancel();
        netRequestHandleForSubjectImageList.cancel();
        netRequestHandleForSubjectVideoList.cancel();
    }

    @Override
    public void onResume() {
        DebugLog.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        DebugLog.i(TAG, "onPause");
        super.onPause();
    }

    private ShareView getShareView(){
        // Built on first use and kept for the activity's lifetime.
        if(shareView ==null){
            shareView = new ShareView(this, ShareSceneEnum.StarSubject);
        }
        return shareView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Every result is forwarded to the share view, which needs it to finish a share flow.
        getShareView().onActivityResult(requestCode, resultCode, data);
    }
}
