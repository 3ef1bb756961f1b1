/*
 * Shows a three-column grid of channels that loads more pages as the user scrolls, with a
 * preloading view covering the first load. onCreate sets up the title bar, grid, spacing and
 * load-more listener, then starts the first request. requestGoodChannels is the only place that
 * loads data. It runs only when its handle is idle and uses the number of items already in the
 * adapter as the next offset. onStop cancels a pending request and notes it, and onStart then
 * sends it again.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.SimpleDensityTools;

import com.belriria.hzt.adapter.GoodChannelsAdapter;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import core_lib.domainbean_model.GoodChannelList.GoodChannelListNetRequestBean;
import core_lib.domainbean_model.GoodChannelList.GoodChannelListNetRespondBean;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.ArrayList;

public class GoodChannelsActivity extends AppCompatActivity {

	private final String TAG = getClass().getSimpleName();

	@BindView(R.id.title_bar)
	TitleBar titleBar;
	@BindView(R.id.xRecyclerView)
	XRecyclerView xRecyclerView;
	@BindView(R.id.preloadingView)
	PreloadingView preloadingView;

	private GoodChannelsAdapter adapter;

	/**
	 * Builds the intent that opens this screen; a null context throws
	 * SimpleIllegalArgumentException instead of returning an intent.
	 */
	public static Intent newActivityIntent(Context context) throws SimpleIllegalArgumentException {
		if(context == null){
			throw new SimpleIllegalArgumentException("入参 context 为空");
		}
		return new Intent(context, GoodChannelsActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_channels);
		ButterKnife.bind(this);

		titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		titleBar.setOnTitleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the title scrolls the grid back to the top.
				xRecyclerView.scrollToPosition(0);
			}
		});

		adapter = new GoodChannelsAdapter(this,new ArrayList());
		// The span count of 3 goes with the % 3 and > 3 tests in SpaceItemDecoration.
		GridLayoutManager layoutManager = new GridLayoutManager(this,3);
		xRecyclerView.setLayoutManager(layoutManager);
		// 2 dp is converted to pixels once, and that value is used for every gap.
		xRecyclerView.addItemDecoration(new SpaceItemDecoration(SimpleDensityTools.dpToPx(2.0f)));
		xRecyclerView.setAdapter(adapter);
		// Only load-more is enabled, so onRefresh below stays empty.
		xRecyclerView.setPullRefreshEnabled(false);
		xRecyclerView.setLoadingMoreEnabled(true);
		xRecyclerView.setFootViewText("正在加载...","海不会不蓝 海浪不会不在");
		xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				requestGoodChannels();
			}
		});

		preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestGoodChannels();
			}
		});
		preloadingView.showLoading();

		requestGoodChannels();
	}

	/**
	 * Starts as a nil object, so the isIdle checks and the cancel in onStop work before the first
	 * request.
	 */
	private INetRequestHandle netRequestHandleForGoodChannels = new NetRequestHandleNilObject();
	private void requestGoodChannels(){
		if(!netRequestHandleForGoodChannels.isIdle()){
			return;
		}
		// The offset is the adapter's current item count; for example, with 30 items shown, the
		// next request starts at 30.
		GoodChannelListNetRequestBean netRequestBean = new GoodChannelListNetRequestBean(adapter.getDataSource().size());
		netRequestHandleForGoodChannels = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<GoodChannelListNetRespondBean>() {
			@Override
			public void onSuccess(GoodChannelListNetRespondBean netRespondBean) {
				adapter.appendDataSourceAtEnd(netRespondBean.getList());
				preloadingView.hide();
				// loadMoreComplete resets the footer after each page; setNoMore then shows the end
				// text and stops further loading.
				xRecyclerView.loadMoreComplete();
				if (netRespondBean.isLastPage()) {
					xRecyclerView.setNoMore(true);
				}
			}

			@Override
			public void onFailure(ErrorBean errorBean) {
				// If the preloading view is still loading, the first load failed and its error
				// screen with the retry button is shown; later failures show a toast and reset the
				// footer so scrolling can try again.
				if(preloadingView.isLoading()){
					preloadingView.showError(errorBean.getMsg());
				}else {
					Toast.makeText(GoodChannelsActivity.this,errorBean.getMsg(),Toast.LENGTH_SHORT).show();
					xRecyclerView.loadMoreComplete();
				}
			}
		});
	}

	/**
	 * Set when onStop cancels a request that was still running, so that onStart can send it again.
	 */
	private boolean isRequestInterruptedByStop = false;

	@Override
	protected void onStart() {
		super.onStart();
		if (isRequestInterruptedByStop) {
			isRequestInterruptedByStop = false;
			requestGoodChannels();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The busy check comes before cancel, so it sees the handle's state from before the
		// cancel.
		if (!netRequestHandleForGoodChannels.isIdle()) {
			isRequestInterruptedByStop = true;
		}
		netRequestHandleForGoodChannels.cancel();
	}

	/**
	 * Adds gaps between grid cells: a right gap unless the layout position is a multiple of 3, and
	 * a top gap only for positions above 3.
	 */
	private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

		private int space;

		public SpaceItemDecoration(int space) {
			this.space = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.right = space;
			// For example, positions 0, 3 and 6 get no right gap, while positions 1, 2, 4 and 5
			// get one.
			if (parent.getChildLayoutPosition(view) % 3 == 0) {
				outRect.right = 0;
			}
			// Positions 0 to 3 get no top gap; from position 4 on, each cell gets one.
			if (parent.getChildLayoutPosition(view) > 3) {
				outRect.top = space;
			}

		}
	}

}
