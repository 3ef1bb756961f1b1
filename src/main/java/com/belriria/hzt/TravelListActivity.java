/*
 * Shows the star's travel schedule in a plain list that is always reloaded from the network when
 * the screen opens. If the travel list is already cached, it is shown at once and the loading view
 * is hidden; otherwise the loading view covers the list. Either way requestTravelList runs, and
 * its success replaces the adapter's data with the new list. Failures are only shown when nothing
 * has been displayed yet.
 */
package com.belriria.hzt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.views.SimpleBaseAdapter;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;

import core_lib.domainbean_model.TravelList.Travel;
import core_lib.domainbean_model.TravelList.TravelListNetRequestBean;
import core_lib.domainbean_model.TravelList.TravelListNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.sybelia.AppNetworkEngineSingleton;
import core_lib.toolutils.ToolsForThisProject;

import java.util.ArrayList;

/**
 * 明星的行程列表 (按时间从早到晚).
 */
public class TravelListActivity extends AppCompatActivity {

    /**
     * A nil handle at start, so the first request passes the idle check and onDestroy can cancel
     * without a null check.
     */
    private INetRequestHandle netRequestHandleForTravelList = new NetRequestHandleNilObject();
    private PreloadingView preloadingView;
    private SimpleBaseAdapter<Travel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_list);
        ((TitleBar) findViewById(R.id.titlebar)).setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts with an empty list so the list view has an adapter before any data arrives.
        adapter = new SimpleBaseAdapter<Travel>(this, new ArrayList<Travel>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row shows the formatted time and the event text of the travel at that
                // position.
                View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.cell_travel, parent, false);
                ((TextView) cell.findViewById(R.id.time_textView)).setText(ToolsForThisProject.formatHomepageNextTravelDate(getItem(position).getTime()));
                ((TextView) cell.findViewById(R.id.event_textView)).setText(getItem(position).getEvent());
                return cell;
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);

        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTravelList();
            }
        });
        // 有缓存时先显示缓存的行程, 再请求最新的
        if (CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.TravelList)) {
            // The cache entry is cast to the travel response, so the TravelList tag must hold that
            // type.
            adapter.changeDataSource(((TravelListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.TravelList)).getList());
            preloadingView.hide();
        } else {
            preloadingView.showLoading();
        }
        // Runs even when cached data was shown, so the cached rows are replaced once the answer
        // arrives.
        requestTravelList();
    }

    private void requestTravelList() {
        // A retry tap while a request is running is dropped.
        if (!netRequestHandleForTravelList.isIdle()) {
            return;
        }
        netRequestHandleForTravelList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new TravelListNetRequestBean(),
                new IRespondBeanAsyncResponseListener<TravelListNetRespondBean>() {
                    @Override
                    public void onSuccess(TravelListNetRespondBean netRespondBean) {
                        // Replaces the whole data source with the response list instead of merging
                        // it with the cached rows.
                        adapter.changeDataSource(netRespondBean.getList());
                        preloadingView.hide();
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        // When cached rows are visible, a failure is silent and the cached list
                        // stays; only a first load without cache shows the error with its retry
                        // button.
                        if (preloadingView.isLoading()) {
                            preloadingView.showError(errorBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending travel request is cancelled when the screen is destroyed.
        netRequestHandleForTravelList.cancel();
    }
}
