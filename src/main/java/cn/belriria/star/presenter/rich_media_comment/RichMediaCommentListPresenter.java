/*
 * Loads comment pages for one targetId, targetType and queryType through
 * AppNetworkEngineSingleton. netRequestHandleForCommentList holds at most one request at a time.
 * Pages accumulate in ListCache: a refresh replaces the contents once its response arrives, and a
 * load more appends, using the number of comments already held as its offset. syncCommentInfo
 * patches that same list when a comment is edited or deleted elsewhere. cancelAllNetRequest stops
 * whatever request is still running.
 */
package cn.belriria.star.presenter.rich_media_comment;

import android.content.Context;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.star.presenter.XXBasePresenter;

import core_lib.domainbean_model.RichMediaCommentList.RichMediaCommentListNetRequestBean;
import core_lib.domainbean_model.RichMediaCommentList.RichMediaCommentListNetRespondBean;
import core_lib.domainbean_model.WriteRichMediaComment.RichMediaComment;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.List;

/**
 * The comment list of one target in one order (hot or time). The first page and a refresh report
 * to the caller's listener; a load more updates the view itself. The list is kept in place, so
 * the reference getListDataSource gave stays valid.
 */
public class RichMediaCommentListPresenter extends XXBasePresenter<RichMediaCommentListView> {

    private final String targetId;
    private final GlobalConstant.CommentTargetTypeEnum targetType;
    private final GlobalConstant.CommentQueryTypeEnum queryType;

    private final ListCache listCache = new ListCache();
    /**
     * A nil object until the first request, so isIdle and cancel work before anything has been
     * loaded.
     */
    private INetRequestHandle netRequestHandleForCommentList = new NetRequestHandleNilObject();

    public RichMediaCommentListPresenter(Context context, RichMediaCommentListView view, String targetId, GlobalConstant.CommentTargetTypeEnum targetType, GlobalConstant.CommentQueryTypeEnum queryType) {
        super(context, view);
        this.targetId = targetId;
        this.targetType = targetType;
        this.queryType = queryType;
    }

    /**
     * Does nothing. The first page loads only when requestFirstPageData is called.
     */
    @Override
    public void onInit() {
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }

    @Override
    public void cancelAllNetRequest() {
        netRequestHandleForCommentList.cancel();
    }

    public ListCache getListCache() {
        return listCache;
    }

    public List<RichMediaComment> getListDataSource() {
        return listCache.getList();
    }

    public INetRequestHandle getNetRequestHandleForCommentList() {
        return netRequestHandleForCommentList;
    }

    /**
     * Behaves exactly like onRefresh: both send offset 0 and report to the given listener.
     */
    public void requestFirstPageData(IRespondBeanAsyncResponseListener<RichMediaCommentListNetRespondBean> listener) {
        requestCommentList(ListRequestDirectionEnum.Refresh, listener);
    }

    public void onRefresh(IRespondBeanAsyncResponseListener<RichMediaCommentListNetRespondBean> listener) {
        requestCommentList(ListRequestDirectionEnum.Refresh, listener);
    }

    @Override
    public void onLoadMore() {
        // Passes a null listener, so the callbacks below update the view directly instead of
        // reporting.
        requestCommentList(ListRequestDirectionEnum.LoadMore, null);
    }

    /**
     * A changed comment replaces the one with its id; a deleted one leaves the list.
     */
    public void syncCommentInfo(RichMediaComment comment, boolean isDeleted) {
        // Comments are matched by equal ids, and only the first match is changed. With no match,
        // nothing changes and the view is not redrawn.
        List<RichMediaComment> list = listCache.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCommentId().equals(comment.getCommentId())) {
                if (isDeleted) {
                    list.remove(i);
                    // Keeps the total in step with the removal, for example 10 to 9.
                    listCache.setTotal(listCache.getTotal() - 1);
                } else {
                    list.set(i, comment);
                }
                view.notifyDataSetChangedForListView();
                return;
            }
        }
    }

    /**
     * A refresh cancels a load more still running; a load more while a request runs is dropped.
     */
    private void requestCommentList(final ListRequestDirectionEnum direction, final IRespondBeanAsyncResponseListener<RichMediaCommentListNetRespondBean> listener) {
        // If a load more is running when a refresh arrives, it is cancelled and the refresh is
        // sent. A second refresh likewise replaces the first.
        if (!netRequestHandleForCommentList.isIdle()) {
            if (direction == ListRequestDirectionEnum.LoadMore) {
                return;
            }
            netRequestHandleForCommentList.cancel();
        }
        // With 20 comments held, a load more asks for offset 20. A refresh always asks for offset
        // 0.
        int offset = direction == ListRequestDirectionEnum.Refresh ? 0 : listCache.getList().size();
        RichMediaCommentListNetRequestBean netRequestBean = new RichMediaCommentListNetRequestBean(targetId, targetType, queryType, offset);
        netRequestHandleForCommentList = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<RichMediaCommentListNetRespondBean>() {
            @Override
            public void onBegin() {
                if (listener != null) {
                    listener.onBegin();
                }
            }

            @Override
            public void onSuccess(RichMediaCommentListNetRespondBean respondBean) {
                if (direction == ListRequestDirectionEnum.Refresh) {
                    // The list is cleared only once the refresh response arrives. The old comments
                    // stay visible while it loads, and a failed refresh leaves them in place.
                    listCache.getList().clear();
                    // Only a successful refresh clears this flag. A load more never does.
                    listCache.isNoLoadFirstPageData = false;
                }
                listCache.getList().addAll(respondBean.getList());
                // The total and last-page flag are overwritten by each response, not summed.
                listCache.setTotal(respondBean.getTotal());
                listCache.setLastPage(respondBean.isLastPage());
                // listCache is already updated at this point, so a listener that reads
                // getListDataSource sees the new page.
                if (listener != null) {
                    listener.onSuccess(respondBean);
                } else {
                    view.notifyDataSetChangedForListView();
                    view.setListViewToLastPageAndNoData(listCache.isLastPage(), listCache.isNoData());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                if (listener != null) {
                    listener.onFailure(error);
                } else {
                    // A failed load more only shows a toast. The list keeps the pages it already
                    // had.
                    view.toast(error.getMsg());
                }
            }

            @Override
            public void onEnd() {
                if (listener != null) {
                    listener.onEnd();
                } else {
                    // Runs after both success and failure, so the load-more spinner always stops.
                    view.stopListViewRefreshAndLoadMore();
                }
            }
        });
    }

    /**
     * The comments loaded so far; isNoLoadFirstPageData holds until a first page has come.
     */
    public static class ListCache extends ListNetRespondBean<RichMediaComment> {
        /**
         * Starts true. The presenter's refresh success callback sets it directly, since the nested
         * class's field is reachable from the outer class.
         */
        private boolean isNoLoadFirstPageData = true;

        public boolean isNoLoadFirstPageData() {
            return isNoLoadFirstPageData;
        }
    }
}
