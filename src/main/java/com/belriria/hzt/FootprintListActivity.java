/*
 * Shows the user's footprint list in a pull-to-refresh list, together with a header holding a star
 * icon and the next travel entry. The list adapter and the header both read responses stored in
 * CacheManageSingletonForHZT: when those are cached they are shown at once, and otherwise a
 * network request is sent through AppNetworkEngineSingleton. Each request's handle is kept in a
 * field, and a new list or homepage request is started only while the previous handle is idle.
 * onStop cancels any request still in flight and records which ones were cancelled, and onStart
 * sends those again.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.skyduck.xlistview.XListView;

import com.galvibex.AppRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.adapter.FootprintAdapter;
import com.belriria.hzt.controls.PreloadingView;
import com.tools.AppLayerTools;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.domainbean_model.FootPrintList.FootPrintListNetRequestBean;
import core_lib.domainbean_model.FootPrintList.FootPrintListNetRespondBean;
import core_lib.domainbean_model.Homepage.HomepageNetRequestBean;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.sybelia.AppNetworkEngineSingleton;
import core_lib.toolutils.ToolsForThisProject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户的足迹页
 *
 */
public class FootprintListActivity extends AppCompatActivity {
    /**
     * Used only as the log tag in onStart.
     */
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.travel_date_2_textView)
    TextView travelDate2TextView;
    @BindView(R.id.event_textView)
    TextView eventTextView;
    @BindView(R.id.star_icon_imageView)
    CircleImageView starIconImageView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.travel_layout)
    RelativeLayout travelLayout;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.listView)
    XListView listView;

    /**
     * Built over the list inside the cached FootPrintList response. The success callback only
     * calls notifyDataSetChanged, so new rows reach the adapter only through that list.
     */
    private FootprintAdapter adapter;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    @BindView(R.id.empty_view)
    ImageView emptyView;


    /**
     * Both handles start as nil objects in the constructor, so isIdle and cancel can be called
     * before any request exists; each request replaces its handle.
     */
    private INetRequestHandle netRequestHandleForFootprintList;
    private INetRequestHandle netRequestHandleForHomepage;

    /**
     * Direction of the most recently started list request, kept so onStop can tell which direction
     * it cancelled.
     */
    private ListRequestDirectionEnum runningFootprintListDirection;
    /**
     * Non-null only between an onStop that cancelled a running list request and the next onStart,
     * which re-sends that direction.
     */
    private ListRequestDirectionEnum cancelledFootprintListDirection;
    /**
     * Set by onStop when the homepage request was still running; cleared and re-sent in onStart.
     */
    private boolean isHomepageCancelled;

    /**
     * Throws SimpleIllegalArgumentException for a null context instead of returning an intent.
     */
    public static Intent newIntent(Context context) throws SimpleIllegalArgumentException
    {
        if(context == null) {
            throw new SimpleIllegalArgumentException("入参 context 为空");
        }

        Intent intent = new Intent(context, FootprintListActivity.class);
        return intent;
    }

    public FootprintListActivity()
    {
        netRequestHandleForFootprintList = new NetRequestHandleNilObject();
        netRequestHandleForHomepage = new NetRequestHandleNilObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint_list);
        ButterKnife.bind(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FootprintListActivity.this.finish();
            }
        });

        listView.setEmptyView(emptyView);
        // The cached response is read and cast without checking isHasCacheByTag first.
        adapter = new FootprintAdapter(FootprintListActivity.this, ((FootPrintListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.FootPrintList)).getList());
        adapter.setOnItemClickListener(new FootprintAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FootPrint footPrint) {
                if(FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                AppLayerTools.footprintJump(FootprintListActivity.this, footPrint);
            }
        });
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestFootprintList(ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestFootprintList(ListRequestDirectionEnum.LoadMore);
            }

        });
        // Auto load-more and both pull gestures start enabled; the cache check below or a
        // last-page response turns load-more off.
        listView.setAutoLoadMore(true);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.footprint_xlistview_header, null));

        // With a cached list the loader is hidden, and a cached last page turns off load-more and
        // marks the last record. Without a cache, the full-page loader is shown and the first page
        // is fetched with LoadMore rather than Refresh.
        if(CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.FootPrintList)) {
            preloadingView.hide();

            if(((FootPrintListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.FootPrintList)).isLastPage() ) {
                listView.setPullLoadEnable(false);
                listView.setAutoLoadMore(false);
                listView.setLastRecord(true);
            }
        }
        else {
            preloadingView.showLoading();
            requestFootprintList(ListRequestDirectionEnum.LoadMore);
        }
        // The retry button on the loader's error state repeats the first-page LoadMore request.
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFootprintList(ListRequestDirectionEnum.LoadMore);
            }
        });


        /**
         * 加载头部信息
         */
        if(CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.Homepage)) {
            // The header comes from the cached homepage response when there is one; otherwise
            // requestHomepage fills it on success.
            setStarIconAndTravel(((HomepageNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.Homepage)));
        }
        else {
            requestHomepage();
        }
    }

    /**
     * Returns early on a null response. The icon is loaded only when star info exists, but both
     * click listeners are attached in every non-null case.
     */
    private void setStarIconAndTravel(HomepageNetRespondBean netRespond)
    {
        if(netRespond == null) {
            return;
        }

        if(netRespond.getStarInfo() != null) {
            // Glide shows the placeholder until the image loads, caches with DiskCacheStrategy.ALL
            // and skips the fade animation.
            Glide.with(this)
                    .load(netRespond.getStarInfo().getUserIconUrl())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.defaultusericon_for_commentcell)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(starIconImageView);
        }

        starIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                /**
                 * 跳转到用户主页
                 */
                AppRouter.gotoUserHomepage()
                        .withUserId("56f0b5af825275606fe391e1")
                        .navigation(FootprintListActivity.this);
            }
        });

        /**
         * 事件点击
         */
        travelLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                gotoStarTravelListActivity();
            }

            // Helper method declared inside the anonymous listener; it opens TravelListActivity
            // without extras.
            private void gotoStarTravelListActivity()
            {
                Intent intent = new Intent(FootprintListActivity.this, TravelListActivity.class);
                FootprintListActivity.this.startActivity(intent);
            }
        });

        /**
         * 行程数据
         */
        if(netRespond.getTravel() != null) {
            eventTextView.setText(netRespond.getTravel().getEvent());

            // The prefix text is added only when isHasNextTravel is true; otherwise the formatted
            // date is shown alone.
            if(netRespond.isHasNextTravel()) {
                travelDate2TextView.setText("下个行程: " + ToolsForThisProject.formatHomepageNextTravelDate(netRespond.getTravel().getTime()));
            } else {
                travelDate2TextView.setText(ToolsForThisProject.formatHomepageNextTravelDate(netRespond.getTravel().getTime()));
            }
        } else {
            travelDate2TextView.setText("下个行程: 无");
            eventTextView.setText("暂无行程");

        }
    }

    private void requestFootprintList(final ListRequestDirectionEnum listRequestDirectionEnum)
    {
        // A call made while the previous list request is still in flight is dropped. A pull
        // indicator left running by that call is still stopped, because the running request's
        // onEnd stops both indicators.
        if(!netRequestHandleForFootprintList.isIdle()) {
            return;
        }

        runningFootprintListDirection = listRequestDirectionEnum;
        FootPrintListNetRequestBean netRequest = new FootPrintListNetRequestBean(listRequestDirectionEnum);

        netRequestHandleForFootprintList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequest, new IRespondBeanAsyncResponseListener<FootPrintListNetRespondBean>() {

            @Override
            public void onSuccess(FootPrintListNetRespondBean netRespond) {
                adapter.notifyDataSetChanged();

                // Refresh turns load-more back on only when more pages exist and never turns it
                // off; LoadMore turns it off when it reaches the last page. For example, loading
                // the last page and then refreshing to a first page that is not last re-enables
                // load-more.
                switch (listRequestDirectionEnum) {
                    case Refresh: {
                        if(netRespond.isLastPage() == false) {
                            listView.setPullLoadEnable(true);
                            listView.setAutoLoadMore(true);
                            listView.setLastRecord(false);
                        }
                    }
                    break;
                    case LoadMore: {
                        if(netRespond.isLastPage() ) {
                            listView.setPullLoadEnable(false);
                            listView.setAutoLoadMore(false);
                            listView.setLastRecord(true);
                        }
                    }
                    break;
                }

                // Hides the full-page loader after any success; with a cached list it was already
                // hidden.
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // While the full-page loader is still showing (first load), the error goes into it
                // next to its retry button; otherwise a toast shows the message.
                if(preloadingView.isLoading()) {
                    preloadingView.showError(errorBean.getMsg());
                }
                else {
                    Toast.makeText(FootprintListActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Stops both indicators whatever the direction and whether the request succeeded
                // or failed.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private  void requestHomepage()
    {
        // Only onSuccess is handled, so a failed homepage request leaves the header unchanged and
        // is not retried.
        if(!netRequestHandleForHomepage.isIdle()) {
            return;
        }

        HomepageNetRequestBean netRequestBean = new HomepageNetRequestBean();
        netRequestHandleForHomepage = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<HomepageNetRespondBean>() {

            @Override
            public void onSuccess(HomepageNetRespondBean netRespond) {
                setStarIconAndTravel(netRespond);
            }

        });
    }


    @Override
    public void onStart() {
        super.onStart();
        DebugLog.e(TAG, "onStart");

        // The field is cleared before the request is sent again, so the recorded direction is used
        // only once.
        if(cancelledFootprintListDirection != null) {
            ListRequestDirectionEnum direction = cancelledFootprintListDirection;
            cancelledFootprintListDirection = null;
            requestFootprintList(direction);
        }
        if(isHomepageCancelled) {
            isHomepageCancelled = false;
            requestHomepage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Requests still running are cancelled when the page stops. onStart sends them again.
        cancelledFootprintListDirection = netRequestHandleForFootprintList.isIdle() ? null : runningFootprintListDirection;
        isHomepageCancelled = !netRequestHandleForHomepage.isIdle();
        netRequestHandleForFootprintList.cancel();
        netRequestHandleForHomepage.cancel();
    }
}
