/*
 * Shows a paged list of flower-giving records that loads more rows as the user scrolls, plus a
 * banner with this week's flower-giving for the logged-in user. onCreate wires up the title bar,
 * adapter and list, shows the preloading view, then requests the first page. It requests the
 * weekly info only when a user is logged in. Each request is kept in its own handle field, a call
 * made while that handle is busy returns at once, and onDestroy cancels both. The offset field
 * carries the paging position from one list request to the next.
 */
package com.belriria.hzt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.skyduck.xlistview.XListView;

import com.galvibex.AppRouter;
import com.belriria.hzt.adapter.GiveFlowerListAdapter;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.belriria.hzt.controls.UserGiveFlowerInfoThisWeek;

import core_lib.domainbean_model.GiveFlowerList.GiveFlower;
import core_lib.domainbean_model.GiveFlowerList.GiveFlowerListNetRequestBean;
import core_lib.domainbean_model.GiveFlowerList.GiveFlowerListNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.SendFlowerInfo.SendFlowerInfoNetRequestBean;
import core_lib.domainbean_model.SendFlowerInfo.SendFlowerInfoNetRespondBean;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.ArrayList;

public class GiveFlowerListActivity extends AppCompatActivity {

	private final String TAG = getClass().getSimpleName();

	@BindView(R.id.titlebar)
	TitleBar titlebar;
	@BindView(R.id.user_give_flower_info_this_week)
	UserGiveFlowerInfoThisWeek userGiveFlowerInfoThisWeek;
	@BindView(R.id.listView)
	XListView listView;
	@BindView(R.id.empty_view)
	ImageView emptyView;
	@BindView(R.id.preloadingView)
	PreloadingView preloadingView;
	@BindView(R.id.touying_view)
	View touyingView;
	private GiveFlowerListAdapter adapter;

	/**
	 * Starts as a nil-object handle, so the idle check in requestGiveFlowerList and the cancel in
	 * onDestroy never meet null before the first request.
	 */
	private INetRequestHandle netRequestHandleForGiveFlowerList = new NetRequestHandleNilObject();
	//分页加载变量
	private int offset = 0;

	private INetRequestHandle netRequestHandleForSendFlowerInfo = new NetRequestHandleNilObject();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_give_flowers_list);
		ButterKnife.bind(this);

		titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		titlebar.setOnTitleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the title jumps the list back to its first row.
				listView.setSelection(0);
			}
		});

		adapter = new GiveFlowerListAdapter(this, new ArrayList<GiveFlower>());
		adapter.setOnUserIconClickListener(new GiveFlowerListAdapter.OnUserIconClickListener() {
			@Override
			public void onUserIconClick(LoginNetRespondBean bean) {
				AppRouter.gotoUserHomepage()
						.withUserId(bean.getUserId())
						.navigation(GiveFlowerListActivity.this);
			}
		});
		listView.setAdapter(adapter);
		// When the adapter has no rows, the list shows emptyView instead.
		listView.setEmptyView(emptyView);

		listView.setPullLoadEnable(true);
		listView.setAutoLoadMore(true);
		// Only bottom load-more is used; pull-to-refresh is off, so onRefresh below stays empty.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// Scrolling to the end fetches the next page; the idle check in
				// requestGiveFlowerList drops extra calls while a page is still pending.
				requestGiveFlowerList();
			}
		});

		// The weekly banner stays hidden unless requestSendFlowerInfo later gets a positive count.
		userGiveFlowerInfoThisWeek.setVisibility(View.GONE);

		preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The retry button on the error screen requests from the current offset, which is
				// still 0 if the first page failed.
				requestGiveFlowerList();
			}
		});
		preloadingView.showLoading();


		requestGiveFlowerList();
		// Without a logged-in user the weekly info is never requested, so the banner stays hidden.
		if(LoginManageSingleton.getInstance.isHasLoginUser()){
			requestSendFlowerInfo();
		}
	}

	private void requestGiveFlowerList(){
		if(!netRequestHandleForGiveFlowerList.isIdle()){
			return;
		}
		GiveFlowerListNetRequestBean netRequestBean = new GiveFlowerListNetRequestBean(offset,"56f0b5af825275606fe391e1");
		netRequestHandleForGiveFlowerList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<GiveFlowerListNetRespondBean>() {
			@Override
			public void onSuccess(GiveFlowerListNetRespondBean netRespondBean) {
				// For example, offset 0 and a page of 20 records gives offset 20, the start of the
				// next request.
				offset = offset + netRespondBean.getList().size();
				adapter.appendDataSourceAtEnd(netRespondBean.getList());
				// On the last page, load-more is switched off and the list is marked as ending, so
				// scrolling sends no further requests.
				if(netRespondBean.isLastPage()){
					listView.setPullLoadEnable(false);
					listView.setAutoLoadMore(false);
					listView.setLastRecord(true);
				}
				preloadingView.hide();
			}

			@Override
			public void onFailure(ErrorBean errorBean) {
				// If the preloading view is still loading, the first page failed and its error
				// screen with the retry button is shown; later failures only show a toast and keep
				// the rows already listed.
				if(preloadingView.isLoading()){
					preloadingView.showError(errorBean.getMsg());
				}else {
					Toast.makeText(GiveFlowerListActivity.this,errorBean.getMsg(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onEnd() {
				// Stops the footer's loading state so that a later scroll can trigger load-more
				// again.
				listView.stopLoadMore();
			}
		});
	}

	private void requestSendFlowerInfo() {
		if(!netRequestHandleForSendFlowerInfo.isIdle()){
			return;
		}
		SendFlowerInfoNetRequestBean netRequestBean = new SendFlowerInfoNetRequestBean();
		netRequestHandleForSendFlowerInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<SendFlowerInfoNetRespondBean>() {
			@Override
			public void onSuccess(SendFlowerInfoNetRespondBean netRespondBean) {
				// A count of 0 or less leaves the banner hidden.
				if(netRespondBean.getFlowerNumberThisWeek() > 0 ){
					userGiveFlowerInfoThisWeek.setVisibility(View.VISIBLE);
					userGiveFlowerInfoThisWeek.bind(netRespondBean);
					userGiveFlowerInfoThisWeek.setOnUserIconClickListener(new UserGiveFlowerInfoThisWeek.onUserIconClickListener() {
						@Override
						public void onUserIconClick(String userId) {
							AppRouter.gotoUserHomepage()
									.withUserId(userId)
									.navigation(GiveFlowerListActivity.this);
						}
					});
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending requests are cancelled when the screen is destroyed. Before any request, this calls
		// cancel on the nil objects.
		netRequestHandleForGiveFlowerList.cancel();
		netRequestHandleForSendFlowerInfo.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
