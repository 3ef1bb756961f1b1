/*
 * Drives a screen that recommends talents to follow. It manages three independent network
 * requests, and each one is guarded by its own handle so that only one request of each kind runs
 * at a time. Startup is a chain: onInit shows the loading state and fetches the unread channel
 * total, and only when that succeeds does it fetch the talent list. The talent list replaces the
 * contents of a shared list that the view's list reads through getListDataSource. The follow
 * button sends the ids selected in the view and then refreshes the stored login user.
 */
package cn.belriria.star.presenter.community_content_unfollow_list;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.star.presenter.BasePresenter;

import core_lib.domainbean_model.CommunityUserFollow.CommunityUserFollowNetRequestBean;
import core_lib.domainbean_model.CommunityUserFollow.CommunityUserFollowNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.RecommendTalentList.RecommendTalentListNetRequestBean;
import core_lib.domainbean_model.RecommendTalentList.RecommendTalentListNetRespondBean;
import core_lib.domainbean_model.TotalNumberOfUnreadPostsWhichUserSubscribeChannel.TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRequestBean;
import core_lib.domainbean_model.TotalNumberOfUnreadPostsWhichUserSubscribeChannel.TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommunityContentUnfollowListPresenter extends BasePresenter<CommunityContentUnfollowListView>
{

    /**
     * Each handle starts as a nil object, so isIdle and cancel can be called before any request.
     * Each handle is replaced by the handle that requestDomainBean returns.
     */
    private INetRequestHandle netRequestHandleForFollowTalentsList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForNumberOfChannel = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForTalentList = new NetRequestHandleNilObject();
    /**
     * The list is mutated in place and handed out by getListDataSource. The view therefore always
     * reads this one instance.
     */
    private final List<LoginNetRespondBean> talentListDataSource = new ArrayList<>();

    /**
     * The loading state is shown first because the failure handlers check isPreloadingViewLoading
     * to choose between an error screen and a toast.
     */
    @Override
    public void onInit()
    {
        //  1: preloadingView
        view.preloadingViewShowLoading();
        //  2: 请求频道数量值
        requestNumberOfChannel();
    }

    @Override
    public void cancelAllNetRequest()
    {
        // This works even if no request was ever started, because each handle is at least the nil
        // object.
        netRequestHandleForNumberOfChannel.cancel();
        netRequestHandleForTalentList.cancel();
        netRequestHandleForFollowTalentsList.cancel();
    }

    public CommunityContentUnfollowListPresenter(Context context, CommunityContentUnfollowListView communityContentUnfollowListView)
    {
        super(context, communityContentUnfollowListView);
    }

    /**
     * If a talent request is already running, the isIdle guard in requestTalentList ignores this
     * tap. The loading view then stays up until the running request finishes.
     */
    public OnClickListener getRefreshTalentListButtonOnClickListener()
    {
        return new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    // 快速连续点击时忽略本次点击
                    return;
                }
                //  请求一组新的
                CommunityContentUnfollowListPresenter.this.view.preloadingViewShowLoading();
                requestTalentList();
            }
        };
    }

    public OnClickListener getFollowButtonOnClickListener()
    {
        return new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    // 快速连续点击时忽略本次点击
                    return;
                }
                // Holds the ids of the selected talents. If the set is null or empty, a toast is
                // shown and no request is sent.
                Set<String> followTalentsList = CommunityContentUnfollowListPresenter.this.view.getFollowTalentList();
                if (followTalentsList == null || followTalentsList.size() < 1)
                {
                    CommunityContentUnfollowListPresenter.this.view.toast("还未选择任何达人");
                }
                else
                {
                    //  请求
                    requestFollowTalentsList(followTalentsList);
                }
            }
        };
    }

    /**
     * Retries only the talent list; the unread channel total is not requested again.
     */
    public OnClickListener getPreloadingViewRefreshButtonOnClickListener()
    {
        return new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                //  重新请求达人列表
                requestTalentList();
            }
        };
    }

    private void requestFollowTalentsList(Set<String> followTalentsList)
    {
        // While a follow request is pending, further taps fall through without effect.
        if (netRequestHandleForFollowTalentsList.isIdle())
        {
            // Follows every selected id as a user target in a single request.
            CommunityUserFollowNetRequestBean requestBean = new CommunityUserFollowNetRequestBean(followTalentsList, GlobalConstant.FollowTargetTypeEnum.User, GlobalConstant.OperationTypeEnum.Continue);
            netRequestHandleForFollowTalentsList = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<CommunityUserFollowNetRespondBean>() {

                @Override
                public void onBegin()
                {
                    // This progress dialog is closed again in onEnd.
                    view.showProgressDialog();
                }

                @Override
                public void onSuccess(CommunityUserFollowNetRespondBean netRespondBean)
                {
                    // The view is notified first. Then the stored login user is replaced with the
                    // user info from the response.
                    view.followTalentSuccess();
                    //  更新登录用户信息
                    LoginManageSingleton.getInstance.updateLoginUserInfo(netRespondBean.getUserInfo());
                }

                @Override
                public void onFailure(ErrorBean errorBean)
                {
                    view.toast(errorBean.getMsg());
                }

                @Override
                public void onEnd()
                {
                    view.dismissProgressDialog();
                }
            });
        }
    }

    private void requestNumberOfChannel()
    {
        if (netRequestHandleForNumberOfChannel.isIdle())
        {
            TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRequestBean requestBean = new TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRequestBean();
            // This request has no onBegin or onEnd handlers, so no progress dialog is shown; only
            // the loading state from onInit indicates the wait.
            netRequestHandleForNumberOfChannel = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRespondBean>() {
                @Override
                public void onSuccess(TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRespondBean netRespondBean)
                {
                    // Requesting the talent list from this success handler is what orders the
                    // startup: the talent list never loads at startup if this count request fails.
                    view.displayUnreadNumberOfChannel(netRespondBean.getTotal());
                    //  2: 请求第一页达人列表
                    requestTalentList();
                }

                @Override
                public void onFailure(ErrorBean errorBean)
                {
                    // During the initial load the preloading view is still up, so the error is
                    // shown there, together with its retry button. Otherwise the error is shown as
                    // a toast.
                    if (view.isPreloadingViewLoading())
                    {
                        view.preloadingViewShowError(errorBean.getMsg());
                    }
                    else
                    {
                        view.toast(errorBean.getMsg());
                    }
                }
            });
        }
    }

    private void requestTalentList()
    {
        if (netRequestHandleForTalentList.isIdle())
        {
            RecommendTalentListNetRequestBean requestBean = new RecommendTalentListNetRequestBean();
            netRequestHandleForTalentList = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<RecommendTalentListNetRespondBean>() {
                @Override
                public void onSuccess(RecommendTalentListNetRespondBean netRespondBean)
                {
                    //  隐藏 preloading
                    view.preloadingViewHide();

                    // Each response is a complete new set, so the old entries are cleared rather
                    // than appended to.
                    talentListDataSource.clear();
                    talentListDataSource.addAll(netRespondBean.getList());
                    view.notifyDataSetChangedForListView();
                    // The list is always marked as being on its last page, so no further paging is
                    // offered. The second argument reports whether the response contained no data.
                    view.setListViewToLastPageAndNoData(true, netRespondBean.isNoData());
                    view.gotoListTop();
                }

                @Override
                public void onFailure(ErrorBean errorBean)
                {
                    // If a list is already shown, it is kept and only the refresh spinner is
                    // removed. For example, with 10 talents shown and a failed refresh, the
                    // loading view hides, the generic toast appears, and the 10 talents remain.
                    if (talentListDataSource.size() > 0)
                    {
                        view.preloadingViewHide();
                        view.toast("操作失败，请稍后重试");
                    }
                    else if (view.isPreloadingViewLoading())
                    {
                        view.preloadingViewShowError(errorBean.getMsg());
                    }
                    else
                    {
                        view.toast(errorBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Returns the live list, not a copy. The list adapter reads it directly after each
     * notifyDataSetChangedForListView call.
     */
    public List<LoginNetRespondBean> getListDataSource()
    {
        return talentListDataSource;
    }
}
