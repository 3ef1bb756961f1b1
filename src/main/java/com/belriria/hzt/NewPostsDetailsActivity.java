/*
 * Acts as the view side of PostDetailPresenter for one post: the presenter loads data and makes
 * decisions, and this activity only renders and forwards user actions. onCreate builds a
 * non-selectable list header holding the post's action buttons and comment tabs, sets up a comment
 * adapter, and wires every button and list gesture to a presenter method. Only then does it call
 * presenter.onInit, because the presenter's callbacks touch listView, actionHeader and
 * preloadingView. The presenter then calls back through the PostDetailView2 methods below.
 * displayPostsDetail rebuilds postsHeaderView each time, and isScrollToCommentList is consumed
 * once, by the first comment list shown.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.controls.action_sheet.ActionSheet;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.views.SimpleBaseAdapter;
import cn.belriria.star.presenter.post_detail.PostDetailPresenter;
import cn.belriria.star.presenter.post_detail.PostDetailView2;
import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.controls.BigPictureShowForPostsPopupWindow;
import com.belriria.hzt.controls.NewPostsDetailHeaderView;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.lorrenex.adapters.RichMediaCommentCell;
import com.lorrenex.controls.CommunityContentTipConfirmDialogFragment;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.domainbean_model.NewTip.NewTipNetRespondBean;
import core_lib.domainbean_model.WriteRichMediaComment.RichMediaComment;
import core_lib.global_data_cache.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情 (新帖子模型): PostDetailPresenter 的界面. 帖子内容在列表头部, 下面是热门/最新两种评论列表.
 */
public class NewPostsDetailsActivity extends AppCompatActivity implements PostDetailView2 {

    /**
     * Constant names are the intent extra keys for both writing and reading, so renaming a
     * constant changes both sides together.
     */
    private enum IntentExtraKeyEnum {
        PostsModel, IsScrollToCommentList
    }

    /**
     * @param isScrollToCommentList 帖子显示后是否滚动到评论列表
     */
    public static Intent newActivityIntentWithPostsModel(Context context, NewPosts postsModel, boolean isScrollToCommentList) throws SimpleIllegalArgumentException {
        // Rejects a null context or a null post with SimpleIllegalArgumentException. The post
        // travels as a serializable extra, and onCreate reads it back with getSerializableExtra.
        if (context == null || postsModel == null) {
            throw new SimpleIllegalArgumentException("入参 context | postsModel 为空.");
        }
        Intent intent = new Intent(context, NewPostsDetailsActivity.class);
        intent.putExtra(IntentExtraKeyEnum.PostsModel.name(), postsModel);
        intent.putExtra(IntentExtraKeyEnum.IsScrollToCommentList.name(), isScrollToCommentList);
        return intent;
    }

    private PostDetailPresenter presenter;
    private XListView listView;
    private PreloadingView preloadingView;
    private View actionHeader;
    private FrameLayout postsHeaderContainer;
    private NewPostsDetailHeaderView postsHeaderView;
    private SimpleBaseAdapter<RichMediaComment> commentAdapter;
    /**
     * Kept so that dismissTipPostsDialog can close the last tip dialog opened; it stays null until
     * the first one is shown.
     */
    private CommunityContentTipConfirmDialogFragment tipDialog;
    /**
     * One-shot flag from the intent, cleared the first time a comment list arrives.
     */
    private boolean isScrollToCommentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_posts_details);
        NewPosts postsModel = (NewPosts) getIntent().getSerializableExtra(IntentExtraKeyEnum.PostsModel.name());
        isScrollToCommentList = getIntent().getBooleanExtra(IntentExtraKeyEnum.IsScrollToCommentList.name(), false);

        ((TitleBar) findViewById(R.id.titlebar)).setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        listView = (XListView) findViewById(R.id.listView);
        // Inflated with the list as parent but not attached, so its layout params suit the list.
        // addHeaderView then adds it as a non-selectable row that item clicks do not report as a
        // comment.
        actionHeader = LayoutInflater.from(this).inflate(R.layout.header_new_posts_details, listView, false);
        postsHeaderContainer = (FrameLayout) actionHeader.findViewById(R.id.posts_header_container);
        listView.addHeaderView(actionHeader, null, false);

        // The presenter gets this activity both as context and as its view, together with the post
        // from the intent.
        presenter = new PostDetailPresenter(this, this, postsModel, null);
        commentAdapter = new SimpleBaseAdapter<RichMediaComment>(this, new ArrayList<RichMediaComment>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows reuse convertView as a RichMediaCommentCell. For example, an upvoted
                // comment with 3 upvotes ends with "已赞 3", and one not upvoted ends with "赞 3".
                RichMediaCommentCell cell = convertView == null ? new RichMediaCommentCell(getContext()) : (RichMediaCommentCell) convertView;
                RichMediaComment comment = getItem(position);
                cell.bind(comment.getPublisher().getNickname() + "：" + comment.getContent() + "  " + (comment.isUpvote() ? "已赞 " : "赞 ") + comment.getUpvoteNum());
                return cell;
            }
        };
        listView.setAdapter(commentAdapter);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh();
            }

            @Override
            public void onLoadMore() {
                presenter.onLoadMore();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count header rows, so the item comes from the list's own adapter.
                // Header and other non-comment rows fail the instanceof check and are ignored.
                Object comment = parent.getAdapter().getItem(position);
                if (comment instanceof RichMediaComment) {
                    showCommentActionSheet((RichMediaComment) comment);
                }
            }
        });
        // The preloading view's retry and the comment status text both use listeners supplied by
        // the presenter, so the retry logic lives there.
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());
        actionHeader.findViewById(R.id.comment_status_textView).setOnClickListener(presenter.getRefreshListDataButtonOnClickListener());
        actionHeader.findViewById(R.id.follow_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.followPostsPublisher();
            }
        });
        actionHeader.findViewById(R.id.upvote_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.upvotePosts();
            }
        });
        actionHeader.findViewById(R.id.collect_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.collectionPosts();
            }
        });
        actionHeader.findViewById(R.id.report_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id is read from the presenter when the button is clicked, so it follows
                // the model the presenter currently holds.
                presenter.report(GlobalConstant.ReportTypeEnum.Posts, presenter.getPostsModel().getPostsId());
            }
        });
        actionHeader.findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestDeletePosts();
            }
        });
        actionHeader.findViewById(R.id.tip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });
        actionHeader.findViewById(R.id.hot_comment_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeCurrentCommentListType(GlobalConstant.CommentQueryTypeEnum.Hot);
            }
        });
        actionHeader.findViewById(R.id.time_comment_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeCurrentCommentListType(GlobalConstant.CommentQueryTypeEnum.Time);
            }
        });

        // Starts the presenter last, after every view and listener is in place.
        presenter.onInit();
    }

    /**
     * Opens the tip dialog for the current post. On a successful tip, the tip total is redrawn
     * from the post info in the response. If newInstance rejects its arguments, the message is
     * toasted and no dialog is shown.
     */
    private void showTipDialog() {
        try {
            tipDialog = CommunityContentTipConfirmDialogFragment.newInstance(GlobalConstant.TipTypeEnum.Posts, presenter.getPostsModel().getPostsId());
            tipDialog.setOnTipSuccessListener(new CommunityContentTipConfirmDialogFragment.OnTipSuccessListener() {
                @Override
                public void onTipSuccess(NewTipNetRespondBean netRespondBean) {
                    updatePostsTipInfo(netRespondBean.getPostInfo());
                }
            });
            tipDialog.show(getSupportFragmentManager(), "tip");
        } catch (SimpleIllegalArgumentException e) {
            toast(e.getMessage());
        }
    }

    /**
     * 评论的操作: 点赞/取消点赞, 自己的评论可以删除.
     */
    private void showCommentActionSheet(final RichMediaComment comment) {
        // Item 0 always toggles the upvote. Only the current user's own comment gets a second
        // item, delete, so the else branch runs only for that item.
        final boolean isMyComment = presenter.isCurrentLoginUserComment(comment);
        ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.addItems(isMyComment ? new String[]{comment.isUpvote() ? "取消点赞" : "点赞", "删除"} : new String[]{comment.isUpvote() ? "取消点赞" : "点赞"});
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (itemPosition == 0) {
                    presenter.upVoteComment(comment);
                } else {
                    presenter.requestDeleteComment(comment);
                }
            }
        });
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        // postsHeaderView exists only after displayPostsDetail has run, so it may still be null
        // here.
        if (postsHeaderView != null) {
            postsHeaderView.unbind();
        }
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void resetAudioPlayer() {
        if (postsHeaderView != null) {
            postsHeaderView.resetAudio();
        }
    }

    @Override
    public void hideFollowButton(boolean hideFollowButton) {
        actionHeader.findViewById(R.id.follow_button).setVisibility(hideFollowButton ? View.GONE : View.VISIBLE);
    }

    /**
     * 头部控件只会追加内容, 所以每次显示都换一个新的.
     */
    @Override
    public void displayPostsDetail(NewPosts newPosts) {
        // The previous header is unbound before it is replaced and removed from the container.
        if (postsHeaderView != null) {
            postsHeaderView.unbind();
        }
        postsHeaderView = new NewPostsDetailHeaderView(this);
        postsHeaderView.setOnChannelTagClickListener(new NewPostsDetailHeaderView.OnChannelTagClickListener() {
            @Override
            public void onTagClick(PostsChannel channel) {
                try {
                    startActivity(ChannelPostsHomepageActivity.newActivityIntent(NewPostsDetailsActivity.this, channel));
                } catch (SimpleIllegalArgumentException e) {
                    toast(e.getMessage());
                }
            }
        });
        postsHeaderView.setOnImageClickListener(new NewPostsDetailHeaderView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, List<BigPictureModel> pictureList) {
                try {
                    BigPictureShowForPostsPopupWindow popupWindow = new BigPictureShowForPostsPopupWindow(NewPostsDetailsActivity.this);
                    popupWindow.bind(pictureList, position, true);
                    popupWindow.show(listView);
                } catch (SimpleIllegalArgumentException e) {
                    toast(e.getMessage());
                }
            }
        });
        postsHeaderView.bind(newPosts);
        postsHeaderContainer.removeAllViews();
        postsHeaderContainer.addView(postsHeaderView);

        // Delete and report are mutually exclusive: the author sees delete, everyone else sees
        // report.
        boolean isMyPosts = presenter.isCurrentLoginUserPosts();
        actionHeader.findViewById(R.id.delete_button).setVisibility(isMyPosts ? View.VISIBLE : View.GONE);
        actionHeader.findViewById(R.id.report_button).setVisibility(isMyPosts ? View.GONE : View.VISIBLE);
        ((TextView) actionHeader.findViewById(R.id.comment_total_textView)).setText("评论 " + newPosts.getCommentTotal());
        // Upvote and collection text are read from the presenter's model, while tip info comes
        // from the newPosts argument.
        updatePostsUpvoteState();
        updatePostsCollectionState();
        updatePostsTipInfo(newPosts);
    }

    @Override
    public void changeCommentListDataSource(GlobalConstant.CommentQueryTypeEnum commentQueryType, List<RichMediaComment> commentList) {
        // Exactly one tab is marked selected, matching the query type of the list just delivered.
        actionHeader.findViewById(R.id.hot_comment_tab).setSelected(commentQueryType == GlobalConstant.CommentQueryTypeEnum.Hot);
        actionHeader.findViewById(R.id.time_comment_tab).setSelected(commentQueryType == GlobalConstant.CommentQueryTypeEnum.Time);
        commentAdapter.changeDataSource(commentList);
        // Selecting index getHeaderViewsCount lands on the first comment row. For example, with
        // two header rows the list jumps to position 2.
        if (isScrollToCommentList) {
            isScrollToCommentList = false;
            listView.setSelection(listView.getHeaderViewsCount());
        }
    }

    @Override
    public void forceRefresh() {
        listView.forceRefresh();
    }

    @Override
    public void updatePostsUpvoteState() {
        NewPosts postsModel = presenter.getPostsModel();
        ((TextView) actionHeader.findViewById(R.id.upvote_button)).setText((postsModel.isUpvote() ? "已赞 " : "赞 ") + postsModel.getUpvoteNum());
    }

    @Override
    public void updatePostsCollectionState() {
        ((TextView) actionHeader.findViewById(R.id.collect_button)).setText(presenter.getPostsModel().isCollect() ? "已收藏" : "收藏");
    }

    @Override
    public void deletePostsSucceed() {
        toast("删除成功");
        finish();
    }

    @Override
    public void updatePostsTipInfo(NewPosts newPosts) {
        ((TextView) actionHeader.findViewById(R.id.tip_total_textView)).setText("共收到打赏 " + newPosts.getTipTotal() + " 海浪币");
    }

    @Override
    public void dismissTipPostsDialog() {
        // isAdded limits dismiss to a dialog that is currently attached, so the call does nothing
        // before the first tip or after the dialog has closed.
        if (tipDialog != null && tipDialog.isAdded()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void hasHotCommentList(boolean hotCommentList) {
        // Without a hot list, the hot tab is hidden and only the time tab can be chosen.
        actionHeader.findViewById(R.id.hot_comment_tab).setVisibility(hotCommentList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFirstPageListLoading() {
        TextView statusTextView = (TextView) actionHeader.findViewById(R.id.comment_status_textView);
        statusTextView.setVisibility(View.VISIBLE);
        // While loading, the status text is disabled so its refresh listener cannot fire a second
        // load.
        statusTextView.setEnabled(false);
        statusTextView.setText("评论加载中...");
    }

    @Override
    public void hideFirstPageListLoading() {
        actionHeader.findViewById(R.id.comment_status_textView).setVisibility(View.GONE);
    }

    @Override
    public void firstPageListLoadingError(String msg) {
        TextView statusTextView = (TextView) actionHeader.findViewById(R.id.comment_status_textView);
        // Re-enabling the status text turns it into a retry button. It relies on
        // showFirstPageListLoading having already made it visible.
        statusTextView.setEnabled(true);
        statusTextView.setText(msg + " (点击重新加载)");
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void notifyDataSetChangedForListView() {
        commentAdapter.notifyDataSetChanged();
        // 帖子在列表的头部, 一起刷新 (点赞失败回退时只通知列表)
        updatePostsUpvoteState();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        // The last-record marker appears only on a last page that has data. For example,
        // isLastPage true with isNoData true disables load-more but shows no marker.
        listView.setPullLoadEnable(!isLastPage);
        listView.setAutoLoadMore(!isLastPage);
        listView.setLastRecord(isLastPage && !isNoData);
    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
        // Both indicators are stopped, since the presenter does not say which one was running.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String msg) {
        preloadingView.showError(msg);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {
        // A deleted post reuses the error state of the preloading view with a fixed message.
        preloadingView.showError("帖子已被删除");
    }

    @Override
    public boolean isPreloadingViewLoading() {
        // Lets the presenter decide between an in-view error and a toast, depending on whether
        // anything has been shown yet.
        return preloadingView.isLoading();
    }
}
