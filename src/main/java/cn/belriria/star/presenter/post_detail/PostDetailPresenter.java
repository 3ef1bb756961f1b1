/*
 * Drives a post detail screen: it loads the post, keeps one comment-list presenter per comment
 * query type, and sends follow, delete, collect, tip and upvote requests, pushing each outcome to
 * the view. Given a post model, onInit shows it at once, refreshes it quietly and loads the first
 * page of every comment list. Given only an id, it fetches the post first and loads the comments
 * once that succeeds. All comment presenters get refresh, sync and cancel calls, but only the one
 * for currentCommentListType feeds the list view. Each network action keeps its own handle field
 * so a repeat call is dropped while one is still busy, and cancelAllNetRequest cancels all of
 * them.
 */
package cn.belriria.star.presenter.post_detail;

import android.content.Context;
import android.view.View;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.star.presenter.XXBasePresenter;
import cn.belriria.star.presenter.rich_media_comment.RichMediaCommentListPresenter;

import core_lib.domainbean_model.Collect.CollectNetRequestBean;
import core_lib.domainbean_model.Collect.CollectNetRespondBean;
import core_lib.domainbean_model.CommunityPostDetail.CommunityPostDetailNetRequestBean;
import core_lib.domainbean_model.CommunityPostDetail.CommunityPostDetailNetRespondBean;
import core_lib.domainbean_model.CommunityPostUpVote.CommunityPostUpVoteNetRequestBean;
import core_lib.domainbean_model.CommunityPostUpVote.CommunityPostUpVoteNetRespondBean;
import core_lib.domainbean_model.CommunityUserFollow.CommunityUserFollowNetRequestBean;
import core_lib.domainbean_model.CommunityUserFollow.CommunityUserFollowNetRespondBean;
import core_lib.domainbean_model.DeleteData.DeleteDataNetRequestBean;
import core_lib.domainbean_model.DeleteData.DeleteDataNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewTip.NewTipNetRequestBean;
import core_lib.domainbean_model.NewTip.NewTipNetRespondBean;
import core_lib.domainbean_model.RichMediaCommentList.RichMediaCommentListNetRespondBean;
import core_lib.domainbean_model.WriteRichMediaComment.RichMediaComment;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppErrorCodeEnum;
import core_lib.sybelia.AppNetworkEngineSingleton;
import core_lib.toolutils.ToolsForThisProject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The view and context fields used throughout come from XXBasePresenter, not from this class.
 */
public class PostDetailPresenter extends XXBasePresenter<PostDetailView2> {

    /**
     * Holds one comment-list presenter per CommentQueryTypeEnum value, filled in the constructor,
     * so a lookup by type finds an entry once construction ends.
     */
    private final Map<GlobalConstant.CommentQueryTypeEnum, RichMediaCommentListPresenter> commentListPresenterMap = new HashMap<>();
    /**
     * Starts at Hot. After the first load it becomes Hot or Time, depending on whether the hot
     * list has data.
     */
    private GlobalConstant.CommentQueryTypeEnum currentCommentListType = GlobalConstant.CommentQueryTypeEnum.Hot;

    /**
     * Identifies the post for detail, delete, collect and tip requests. It comes from the model
     * when one is given and is overwritten from each successful detail response.
     */
    private String postsId;
    /**
     * Null until a model is passed in or a detail request succeeds. Follow, collect, tip and
     * upvote dereference it, so they rely on the detail already being shown.
     */
    private NewPosts postsModel;

    /**
     * Set only by a successful delete request and read through isPostsDeleted.
     */
    private boolean isPostsDeleted;

    /**
     * When postsModel is non-null, its own id is used and the postsId argument is ignored.
     */
    public PostDetailPresenter(Context context, PostDetailView2 view, NewPosts postsModel, String postsId) {
        super(context, view);
        if (postsModel == null) {
            this.postsId = postsId;
        } else {
            this.postsModel = postsModel;
            this.postsId = postsModel.getPostsId();
        }
        // 初始化所有数据源
        for (GlobalConstant.CommentQueryTypeEnum commentQueryType : GlobalConstant.CommentQueryTypeEnum.values()) {
            // Each comment presenter receives this.postsId as it stands at construction, so a
            // later change to the field is not passed on to them.
            commentListPresenterMap.put(commentQueryType, new RichMediaCommentListPresenter(context, view, this.postsId, GlobalConstant.CommentTargetTypeEnum.Post, commentQueryType));
        }
    }

    public GlobalConstant.CommentQueryTypeEnum getCurrentCommentListType() {
        return currentCommentListType;
    }

    /**
     * The constructor put every enum value in the map, so this lookup finds a presenter for any
     * current type.
     */
    private RichMediaCommentListPresenter getCurrentCommentListPresenter() {
        return commentListPresenterMap.get(currentCommentListType);
    }

    public boolean isPostsDeleted() {
        return isPostsDeleted;
    }

    public NewPosts getPostsModel() {
        return postsModel;
    }

    /**
     * Reads from whichever presenter is current, so the same call returns a different list after
     * changeCurrentCommentListType.
     */
    public List<RichMediaComment> getListDataSource() {
        return getCurrentCommentListPresenter().getListDataSource();
    }

    /**
     * Shows one loading state, starts a first-page request on every comment presenter, and chooses
     * which list to show only after all of them have loaded.
     */
    private void requestAllTypeCommentListFirstData() {
        view.showFirstPageListLoading();
        for (RichMediaCommentListPresenter presenter : commentListPresenterMap.values()) {
            presenter.requestFirstPageData(new IRespondBeanAsyncResponseListener<RichMediaCommentListNetRespondBean>() {
                @Override
                public void onSuccess(RichMediaCommentListNetRespondBean bean) {
                    // 判断是否所有接口都已经返回加载成功了
                    for (RichMediaCommentListPresenter presenter : commentListPresenterMap.values()) {
                        // Every success callback checks all caches and returns while any first
                        // page is still missing. Example: if Hot answers while Time is loading,
                        // Hot's callback returns here, and Time's callback later passes the check
                        // and finishes the setup.
                        if (presenter.getListCache().isNoLoadFirstPageData()) {
                            // 还有某个接口未加载到结果，什么都不做，等待收集齐所有接口返回的数据
                            return;
                        }
                    }
                    // 隐藏onLoading界面
                    view.hideFirstPageListLoading();
                    // 所有数据都加载成功了，根据热评列表是否有数据确定，使用哪种类型的列表显示
                    boolean hasHotCommentList = commentListPresenterMap.get(GlobalConstant.CommentQueryTypeEnum.Hot).getListCache().isNoData() == false;
                    // The view learns whether hot comments exist before the switch below hands it
                    // a data source.
                    view.hasHotCommentList(hasHotCommentList);
                    // An empty hot list falls back to Time. The switch also passes the chosen list
                    // and its paging flags to the view.
                    changeCurrentCommentListType(hasHotCommentList ? GlobalConstant.CommentQueryTypeEnum.Hot : GlobalConstant.CommentQueryTypeEnum.Time);
                }
                @Override
                public void onFailure(ErrorBean error) {
                    // A failure of any single type reports an error, even if the other types
                    // succeed.
                    view.firstPageListLoadingError(error.getMsg());
                }
            });

        }
    }

    @Override
    public void onInit() {
        // With no model there is nothing to display yet. The preloading view covers the screen and
        // the follow button stays hidden until requestDetail fills the model.
        if (postsModel == null) {
            view.preloadingViewShowLoading();
            view.hideFollowButton(true);
            requestDetail();
        } else {
            // 没有预加载界面
            view.preloadingViewHide();
            // Hides the follow button for the user's own post or for a publisher already followed.
            view.hideFollowButton(isCurrentLoginUserPosts() || postsModel.isFollow());
            view.displayPostsDetail(postsModel);
            // 显示完帖子详情后，再刷新一下帖子详情，并刷新评论列表
            refreshDetail();
            requestAllTypeCommentListFirstData();
        }

    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
        // Retrying from the preloading view reruns the full detail load, which also loads the
        // comment lists on success.
        requestDetail();
    }

    /**
     * Builds a new listener on each call, and a click reloads the first page of every comment
     * type.
     */
    public View.OnClickListener getRefreshListDataButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAllTypeCommentListFirstData();
            }
        };
    }

    @Override
    public void onRefresh() {
        // Resets audio and refreshes the detail and every comment list. Whether the hot list had
        // data is captured before the refresh, so the end handler can tell whether that changed.
        view.resetAudioPlayer();
        // 顺便更新一下详情
        refreshDetail();
        // 记录原始的热评列表是否有数据
        boolean hasHotCommentListRefreshBefore = commentListPresenterMap.get(GlobalConstant.CommentQueryTypeEnum.Hot).getListCache().isNoData() == false;
        // Every presenter refreshes, not just the visible one, so a later type switch shows fresh
        // data.
        for (RichMediaCommentListPresenter presenter : commentListPresenterMap.values()) {
            // 刷新所有数据源
            presenter.onRefresh(new IRespondBeanAsyncResponseListener<RichMediaCommentListNetRespondBean>() {
                @Override
                public void onEnd() {
                    // 检查所有列表是否都刷新结束了
                    for (RichMediaCommentListPresenter presenter : commentListPresenterMap.values()) {
                        // Each onEnd returns while any comment request handle is busy. The steps
                        // below are left to a callback that finds all handles idle.
                        if (presenter.getNetRequestHandleForCommentList().isIdle() == false) {
                            // 当前还有列表正在刷新中，什么都不做
                            return;
                        }
                    }
                    boolean hasHotCommentListRefreshFinish = commentListPresenterMap.get(GlobalConstant.CommentQueryTypeEnum.Hot).getListCache().isNoData() == false;
                    // The view is told about hot comments only when their presence changed across
                    // the refresh.
                    if (hasHotCommentListRefreshBefore != hasHotCommentListRefreshFinish) {
                        view.hasHotCommentList(hasHotCommentListRefreshFinish);
                    }
                    // Example: hot had data before and none after, so switch to Time; none before
                    // and some after, so switch to Hot; otherwise redraw the current list and
                    // reapply its last-page and empty flags.
                    if (hasHotCommentListRefreshBefore && hasHotCommentListRefreshFinish == false) {
                        // 从有热门转变为无热门，刷新为【时间】模式
                        changeCurrentCommentListType(GlobalConstant.CommentQueryTypeEnum.Time);
                    } else if (hasHotCommentListRefreshBefore == false && hasHotCommentListRefreshFinish) {
                        // 从无热门转变为有热门，刷新为【热门】模式
                        changeCurrentCommentListType(GlobalConstant.CommentQueryTypeEnum.Hot);
                    } else {
                        // 没有热门状态切换，那就只要刷新当前的列表
                        view.notifyDataSetChangedForListView();
                        view.setListViewToLastPageAndNoData(getCurrentCommentListPresenter().getListCache().isLastPage(), getCurrentCommentListPresenter().getListCache().isNoData());
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // Only the visible type loads another page; the other types keep the pages they already
        // have.
        getCurrentCommentListPresenter().onLoadMore();
    }

    @Override
    public void cancelAllNetRequest() {
        // Cancels the fixed per-action handles, the pending upvote handle cached for each post or
        // comment id, and every comment presenter's requests.
        netRequestHandleForPostDetail.cancel();
        netRequestHandleForFollowPostsPublisher.cancel();
        netRequestHandleForDeletePosts.cancel();
        netRequestHandleForTipPosts.cancel();
        netRequestHandleForCollectionPosts.cancel();
        netRequestHandleForDeleteComment.cancel();
        for (UpvoteFrequency upvoteFrequency : upvoteFrequencyCacheMap.values()) {
            upvoteFrequency.getNetRequestHandleForUpvote().cancel();
        }
        for (RichMediaCommentListPresenter presenter : commentListPresenterMap.values()) {
            presenter.cancelAllNetRequest();
        }
    }

    /**
     * Shared by refreshDetail and requestDetail, so either one is skipped while a detail request
     * from the other is still busy.
     */
    private INetRequestHandle netRequestHandleForPostDetail = new NetRequestHandleNilObject();
    /**
     * Quiet refresh. Success replaces the model and redraws it, and failure only toasts (marking
     * deletion when reported) without covering the screen. onEnd always stops the list's refresh
     * and load-more indicators.
     */
    private void refreshDetail() {
        if (netRequestHandleForPostDetail.isIdle() == false) {
            return;
        }
        CommunityPostDetailNetRequestBean netRequestBean = new CommunityPostDetailNetRequestBean(postsId);
        netRequestHandleForPostDetail = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<CommunityPostDetailNetRespondBean>() {
            @Override
            public void onSuccess(CommunityPostDetailNetRespondBean respondBean) {
                // The response object replaces the local model outright, so flags set earlier on
                // the old object (follow, collect, upvote) are superseded by the server's values.
                postsModel = respondBean.getPost();
                postsId = postsModel.getPostsId();
                view.hideFollowButton(isCurrentLoginUserPosts() || postsModel.isFollow());
                view.displayPostsDetail(postsModel);
            }

            @Override
            public void onFailure(ErrorBean error) {
                // A deleted post shows the deleted state and still toasts. requestDetail instead
                // returns before showing any other error.
                if (error.getCode() == AppErrorCodeEnum.Server_Custom_Error_PostsHasBeenDelete.getCode()) {
                    // 帖子已被删除
                    view.preloadingViewShowDataIsDeleted();
                }
                // 无论是什么错误，都显示出来
                view.toast(error.getMsg());
            }

            @Override
            public void onEnd() {
                view.stopListViewRefreshAndLoadMore();
            }
        });
    }

    /**
     * Full load used when nothing is displayed yet. The preloading view hides only on success, and
     * comment lists are requested only after the post arrives, since their presenters already hold
     * the id.
     */
    private void requestDetail() {
        if (netRequestHandleForPostDetail.isIdle() == false) {
            return;
        }
        CommunityPostDetailNetRequestBean netRequestBean = new CommunityPostDetailNetRequestBean(postsId);
        netRequestHandleForPostDetail = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<CommunityPostDetailNetRespondBean>() {
            @Override
            public void onSuccess(CommunityPostDetailNetRespondBean respondBean) {
                view.preloadingViewHide();
                postsModel = respondBean.getPost();
                postsId = postsModel.getPostsId();
                view.hideFollowButton(isCurrentLoginUserPosts() || postsModel.isFollow());
                view.displayPostsDetail(postsModel);
                // 显示完帖子详情后，立马请求列表数据
                requestAllTypeCommentListFirstData();
            }
            @Override
            public void onFailure(ErrorBean error) {
                if (error.getCode() == AppErrorCodeEnum.Server_Custom_Error_PostsHasBeenDelete.getCode()) {
                    // 帖子已被删除
                    view.preloadingViewShowDataIsDeleted();
                    // Returning keeps the deleted state from being replaced by the generic error
                    // view.
                    return;
                }
                // 无论是什么错误，都显示在预加载提示界面
                view.preloadingViewShowError(error.getMsg());
            }
        });

    }

    /**
     * Passes the current model to the login singleton. The model may still be null before the
     * first detail load.
     */
    public boolean isCurrentLoginUserPosts() {
        return LoginManageSingleton.getInstance.isCurrentLoginUserPosts(postsModel);
    }

    /**
     * Passes the comment to the login singleton to check its ownership.
     */
    public boolean isCurrentLoginUserComment(RichMediaComment richMediaComment) {
        return LoginManageSingleton.getInstance.isCurrentLoginUserComment(richMediaComment);
    }

    /**
     * Sets the type first because getListDataSource and the cache checks below read it. The view
     * then gets the new list and that list's last-page and empty flags.
     */
    public void changeCurrentCommentListType(GlobalConstant.CommentQueryTypeEnum queryType) {
        currentCommentListType = queryType;
        // 切换数据源
        view.changeCommentListDataSource(queryType, getListDataSource());
        // 刷新一下ListView
        view.setListViewToLastPageAndNoData(getCurrentCommentListPresenter().getListCache().isLastPage(), getCurrentCommentListPresenter().getListCache().isNoData());
    }

    private INetRequestHandle netRequestHandleForFollowPostsPublisher = new NetRequestHandleNilObject();
    /**
     * Follows the shown post's publisher. The request takes a set, here holding the single
     * publisher user id, with Continue as the operation.
     */
    public void followPostsPublisher() {
        if (netRequestHandleForFollowPostsPublisher.isIdle() == false) {
            return;
        }
        Set<String> targetIdSet = new HashSet<>();
        targetIdSet.add(postsModel.getPublisher().getUserId());
        CommunityUserFollowNetRequestBean netRequestBean = new CommunityUserFollowNetRequestBean(targetIdSet, GlobalConstant.FollowTargetTypeEnum.User, GlobalConstant.OperationTypeEnum.Continue);
        netRequestHandleForFollowPostsPublisher = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<CommunityUserFollowNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(CommunityUserFollowNetRespondBean respondBean) {
                // Setting the model flag keeps later hideFollowButton checks against this model
                // hiding the button.
                view.hideFollowButton(true);
                postsModel.setFollow(true);
                view.toast("关注成功");
            }

            @Override
            public void onFailure(ErrorBean error) {
                view.toast("关注失败,请稍后重试");
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }


    private INetRequestHandle netRequestHandleForDeletePosts = new NetRequestHandleNilObject();
    /**
     * Deletes the post by postsId while a progress dialog covers the request.
     */
    public void requestDeletePosts() {
        if (netRequestHandleForDeletePosts.isIdle() == false) {
            return;
        }
        DeleteDataNetRequestBean netRequestBean = new DeleteDataNetRequestBean(GlobalConstant.DeleteDataTypeEnum.Posts, postsId);
        netRequestHandleForDeletePosts = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<DeleteDataNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            // The flag is set in onSuccess. The view is told from onEnd, after the dialog is
            // dismissed, and only when the result enum is SUCCESS.
            @Override
            public void onSuccess(DeleteDataNetRespondBean respondBean) {
                // 标记帖子已删除
                isPostsDeleted = true;
            }

            @Override
            public void onFailure(ErrorBean error) {
                view.toast(error.getMsg());
            }

            @Override
            public void onEnd(NetRequestResultEnum requestResultEnum, DeleteDataNetRespondBean respondBean, ErrorBean error) {
                view.dismissProgressDialog();
                if (requestResultEnum == NetRequestResultEnum.SUCCESS) {
                    // 删除成功后通知界面
                    view.deletePostsSucceed();
                }
            }
        });
    }

    private INetRequestHandle netRequestHandleForCollectionPosts = new NetRequestHandleNilObject();
    /**
     * Toggles collection: a collected post sends Cancel, any other sends Continue. The operation
     * is fixed before the request, so the callbacks see the value from call time.
     */
    public void collectionPosts() {
        if (netRequestHandleForCollectionPosts.isIdle() == false) {
            return;
        }
        final GlobalConstant.OperationTypeEnum operationType = postsModel.isCollect() ? GlobalConstant.OperationTypeEnum.Cancel : GlobalConstant.OperationTypeEnum.Continue;
        CollectNetRequestBean netRequestBean = new CollectNetRequestBean(postsId, GlobalConstant.CollectTargetTypeEnum.Post, operationType);
        netRequestHandleForCollectionPosts = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<CollectNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(CollectNetRespondBean respondBean) {
                if (operationType == GlobalConstant.OperationTypeEnum.Continue) {
                    view.toast("收藏成功");
                }
                // Flips the flag from its current value rather than setting it from operationType.
                // Only Continue shows a success toast.
                postsModel.setIsCollect(postsModel.isCollect() == false);
                view.updatePostsCollectionState();
            }

            @Override
            public void onFailure(ErrorBean error) {
                // A deleted-post error gets a generic message. Other failures name the action
                // attempted, collect or cancel.
                if (error.getCode() == AppErrorCodeEnum.Server_Custom_Error_PostsHasBeenDelete.getCode()) {
                    view.toast("操作失败");
                } else if (operationType == GlobalConstant.OperationTypeEnum.Continue) {
                    view.toast("收藏失败,请稍后重试");
                } else {
                    view.toast("取消收藏失败,请稍后重试");
                }
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }

    /**
     * Hands the report to the project tool with this presenter's context, and no state here
     * changes.
     */
    public void report(GlobalConstant.ReportTypeEnum type, String targetId) {
        ToolsForThisProject.report(context, type, targetId);
    }

    private INetRequestHandle netRequestHandleForTipPosts = new NetRequestHandleNilObject();
    /**
     * Tips the post by tipAmount. The response carries the updated post, which replaces the model.
     */
    public void tipPosts(int tipAmount) {
        if (netRequestHandleForTipPosts.isIdle() == false) {
            return;
        }
        NewTipNetRequestBean netRequestBean = new NewTipNetRequestBean(GlobalConstant.TipTypeEnum.Posts, postsId, tipAmount);
        netRequestHandleForTipPosts = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<NewTipNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(NewTipNetRespondBean respondBean) {
                postsModel = respondBean.getPostInfo();
                view.updatePostsTipInfo(postsModel);
                view.dismissTipPostsDialog();
            }

            @Override
            public void onFailure(ErrorBean error) {
                // 判断是否是海浪币不足
                if (error.getCode() == AppErrorCodeEnum.Server_Custom_Error_NotEnoughMoney.getCode()) {
                    // Too few coins closes the tip dialog and toasts. Other failures leave the
                    // dialog open.
                    view.dismissTipPostsDialog();
                    view.toast("海浪币不足");
                } else {
                    view.toast("打赏失败，请稍后重试");
                }
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }

    // 点赞频率缓存，用于限制点赞/取消点赞的频率
    private Map<String, UpvoteFrequency> upvoteFrequencyCacheMap = new HashMap<>();
    /**
     * upvoteFrequencyCacheMap is keyed by post ids and comment ids alike. Each entry keeps the
     * last send time and the pending request handle for that id. This method toggles
     * optimistically: it picks the operation from the current flag, flips the flag, steps the
     * count and redraws before any network step.
     */
    public void upvotePosts() {
        final GlobalConstant.OperationTypeEnum operationTypeEnum = postsModel.isUpvote() ? GlobalConstant.OperationTypeEnum.Cancel : GlobalConstant.OperationTypeEnum.Continue;

        // 结果新结果自动提前显示，忽略网络请求回来的数据。这样看起来更顺畅
        postsModel.setUpvote(postsModel.isUpvote() == false);
        postsModel.setUpvoteNum(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue ? postsModel.getUpvoteNum() + 1 : postsModel.getUpvoteNum() - 1);
        view.updatePostsUpvoteState();
        // Records the count this request expects, so the success callback can tell whether another
        // toggle happened meanwhile.
        final int currentUpvoteNum = postsModel.getUpvoteNum();

        // 获取对此帖子的点赞频率缓存
        if (upvoteFrequencyCacheMap.containsKey(postsModel.getPostsId()) == false) {
            // Creates the entry on the first upvote for this id.
            upvoteFrequencyCacheMap.put(postsModel.getPostsId(), new UpvoteFrequency());
        }
        UpvoteFrequency upvoteFrequency = upvoteFrequencyCacheMap.get(postsModel.getPostsId());
        // 获取距离上次点赞的时间
        long lastUpvoteTime = upvoteFrequency.getLastUpvoteTime();
        long currentTime = System.currentTimeMillis();
        // The local toggle above has already happened even when this returns without sending.
        // Example: last send at 10000 ms; a tap at 12500 gives 2500 < 3000, so no request; a tap
        // at 13100 gives 3100, so a request is sent.
        if (currentTime - lastUpvoteTime < 3000) {
            // 三秒钟以内不允许重复点赞/取消点赞，忽略此次点赞请求
            return;
        }
        // Cancels any earlier request for this id before sending, and stamps the time first so the
        // next check measures from this send.
        upvoteFrequency.getNetRequestHandleForUpvote().cancel();
        upvoteFrequency.setLastUpvoteTime(currentTime);
        CommunityPostUpVoteNetRequestBean netRequestBean = new CommunityPostUpVoteNetRequestBean(postsModel.getPostsId(), GlobalConstant.UpVoteTargetTypeEnum.Post, operationTypeEnum);
        INetRequestHandle requestHandle = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<CommunityPostUpVoteNetRespondBean>() {
            @Override
            public void onSuccess(CommunityPostUpVoteNetRespondBean respondBean) {
                postsModel.setUpvote(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue);
                // Example: count 10, tap, count 11, currentUpvoteNum 11, request sent. A second
                // tap within 3 s gives 10 and sends nothing. On success the flag becomes true, and
                // since 10 ≠ 11 the count is stepped to 11, matching this request.
                if (currentUpvoteNum != postsModel.getUpvoteNum()) {
                    // 网络请求结束之前本地状态又被改变过，以本次请求的结果修正点赞数
                    postsModel.setUpvoteNum(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue ? postsModel.getUpvoteNum() + 1 : postsModel.getUpvoteNum() - 1);
                }
                view.updatePostsUpvoteState();
            }

            @Override
            public void onFailure(ErrorBean error) {
                if (error.getCode() == AppErrorCodeEnum.Server_Custom_Error_PostsHasBeenDelete.getCode()) {
                    // 操作失败的时候，请求回退
                    view.toast("操作失败");
                    // Rolls back only for the deleted-post error code: for Continue the flag
                    // returns to false and the count drops by one. Other failures keep the
                    // optimistic state.
                    postsModel.setUpvote(operationTypeEnum == GlobalConstant.OperationTypeEnum.Cancel);
                    postsModel.setUpvoteNum(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue ? postsModel.getUpvoteNum() - 1 : postsModel.getUpvoteNum() + 1);
                    view.notifyDataSetChangedForListView();
                }
            }
        });
        // Stored after sending so the next toggle on this id and cancelAllNetRequest can cancel
        // it.
        upvoteFrequency.setNetRequestHandleForUpvote(requestHandle);
    }

    /**
     * Ignores null. Otherwise every comment list, not only the visible one, gets the update or
     * removal.
     */
    public void syncCommentInfo(RichMediaComment newComment, boolean isDeleted) {
        if (newComment == null) {
            return;
        }
        for (RichMediaCommentListPresenter presenter : commentListPresenterMap.values()) {
            presenter.syncCommentInfo(newComment, isDeleted);
        }
    }

    private INetRequestHandle netRequestHandleForDeleteComment = new NetRequestHandleNilObject();
    /**
     * Deletes one comment by its id. Its own handle drops a second delete while one is busy.
     */
    public void requestDeleteComment(final RichMediaComment deleteComment) {
        if (netRequestHandleForDeleteComment.isIdle() == false) {
            return;
        }
        DeleteDataNetRequestBean netRequestBean = new DeleteDataNetRequestBean(GlobalConstant.DeleteDataTypeEnum.Comment, deleteComment.getCommentId());
        netRequestHandleForDeleteComment = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<DeleteDataNetRespondBean>() {
            @Override
            public void onBegin() {
                view.showProgressDialog();
            }

            @Override
            public void onSuccess(DeleteDataNetRespondBean respondBean) {
                // Decrements the post's comment total and redraws it, then removes the comment
                // from every list. The current list's flags are reapplied because the removal may
                // have emptied it.
                postsModel.setCommentTotal(postsModel.getCommentTotal() - 1);
                view.displayPostsDetail(postsModel);
                // postModel中删除了评论，要刷新同步到所有评论列表中去
                syncCommentInfo(deleteComment, true);
                view.setListViewToLastPageAndNoData(getCurrentCommentListPresenter().getListCache().isLastPage(), getCurrentCommentListPresenter().getListCache().isNoData());
            }

            @Override
            public void onFailure(ErrorBean error) {
                view.toast(error.getMsg());
            }

            @Override
            public void onEnd() {
                view.dismissProgressDialog();
            }
        });
    }

    /**
     * Uses the same optimistic toggle and 3000 ms check as upvotePosts, keyed by comment id in the
     * same map, and redraws the list instead of the post header.
     */
    public void upVoteComment(final RichMediaComment upvoteComment) {
        final GlobalConstant.OperationTypeEnum operationTypeEnum = upvoteComment.isUpvote() ? GlobalConstant.OperationTypeEnum.Cancel : GlobalConstant.OperationTypeEnum.Continue;

        // 结果新结果自动提前显示，忽略网络请求回来的数据。这样看起来更顺畅
        upvoteComment.setUpvote(upvoteComment.isUpvote() == false);
        upvoteComment.setUpvoteNum(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue ? upvoteComment.getUpvoteNum() + 1 : upvoteComment.getUpvoteNum() - 1);
        view.notifyDataSetChangedForListView();
        final int currentUpvoteNum = upvoteComment.getUpvoteNum();

        // 获取对此评论的点赞频率缓存
        if (upvoteFrequencyCacheMap.containsKey(upvoteComment.getCommentId()) == false) {
            upvoteFrequencyCacheMap.put(upvoteComment.getCommentId(), new UpvoteFrequency());
        }
        UpvoteFrequency upvoteFrequency = upvoteFrequencyCacheMap.get(upvoteComment.getCommentId());
        // 获取距离上次点赞的时间
        long lastUpvoteTime = upvoteFrequency.getLastUpvoteTime();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpvoteTime < 3000) {
            // 三秒钟以内不允许重复点赞/取消点赞，忽略此次点赞请求
            return;
        }
        upvoteFrequency.getNetRequestHandleForUpvote().cancel();
        upvoteFrequency.setLastUpvoteTime(currentTime);
        // The same upvote request bean is used here, with the Comment target type and the comment
        // id.
        CommunityPostUpVoteNetRequestBean netRequestBean = new CommunityPostUpVoteNetRequestBean(upvoteComment.getCommentId(), GlobalConstant.UpVoteTargetTypeEnum.Comment, operationTypeEnum);
        INetRequestHandle requestHandle = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<CommunityPostUpVoteNetRespondBean>() {
            @Override
            public void onSuccess(CommunityPostUpVoteNetRespondBean respondBean) {
                // Reconciles as for posts: if the count moved since sending, it is stepped once
                // from its current value in this request's direction.
                upvoteComment.setUpvote(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue);
                if (currentUpvoteNum != upvoteComment.getUpvoteNum()) {
                    // 网络请求结束之前本地状态又被改变过，以本次请求的结果修正点赞数
                    upvoteComment.setUpvoteNum(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue ? upvoteComment.getUpvoteNum() + 1 : upvoteComment.getUpvoteNum() - 1);
                }
                view.notifyDataSetChangedForListView();
            }

            @Override
            public void onFailure(ErrorBean error) {
                // Only the deleted-post error code reverses the toggle. Other failures leave the
                // comment as shown.
                if (error.getCode() == AppErrorCodeEnum.Server_Custom_Error_PostsHasBeenDelete.getCode()) {
                    // 操作失败的时候，请求回退
                    view.toast("操作失败");
                    upvoteComment.setUpvote(operationTypeEnum == GlobalConstant.OperationTypeEnum.Cancel);
                    upvoteComment.setUpvoteNum(operationTypeEnum == GlobalConstant.OperationTypeEnum.Continue ? upvoteComment.getUpvoteNum() - 1 : upvoteComment.getUpvoteNum() + 1);
                    view.notifyDataSetChangedForListView();
                }
            }
        });
        // Stored after sending so a later toggle or cancelAllNetRequest can cancel it.
        upvoteFrequency.setNetRequestHandleForUpvote(requestHandle);
    }

}
