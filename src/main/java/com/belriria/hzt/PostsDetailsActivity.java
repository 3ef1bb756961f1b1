/*
 * Shows one post with its comments in an XListView. The post content and a comment summary go in
 * as two non-selectable header views, and the comments fill a two-line adapter beneath them.
 * Comments load in pages through requestCommentList: a refresh replaces the list and a load-more
 * appends to it. A comment written through InputField triggers a fresh first-page load on success.
 * Each kind of request keeps its own handle, so at most one of each runs at a time, and onDestroy
 * cancels both.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.views.SimpleBaseAdapter;
import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.controls.CommentHeaderView;
import com.belriria.hzt.controls.InputField;
import com.belriria.hzt.controls.TitleBar;
import com.belriria.hzt.controls.posts_detail_headerview.ImagesDetailsHeaderView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import core_lib.domainbean_model.CommentList.Comment;
import core_lib.domainbean_model.CommentList.CommentListNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListNetRespondBean;
import core_lib.domainbean_model.PostsList.Album;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;
import core_lib.domainbean_model.WriteComment.WriteCommentNetRequestBean;
import core_lib.domainbean_model.WriteComment.WriteCommentNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.ArrayList;

/**
 * 帖子详情 (旧帖子模型): 标题, 来源和时间, 内容和图片 (图集用 ImagesDetailsHeaderView), 打赏者与评论数 (CommentHeaderView),
 * 下面是评论列表; 可以写评论.
 */
public class PostsDetailsActivity extends AppCompatActivity {

    /**
     * Keys shared by the intent factory and onCreate; both sides must use the same strings.
     */
    private static final String EXTRA_POSTS = "posts";
    private static final String EXTRA_IS_SCROLL_TO_COMMENT_LIST = "isScrollToCommentList";
    private static final String EXTRA_IS_AUTO_OPEN_WRITE_COMMENT_VIEW = "isAutoOpenWriteCommentView";

    /**
     * Shortcut that opens the post without scrolling to the comments or opening the comment box.
     */
    public static Intent newActivityIntentWithPostsModel(Context context, ImagesPosts imagesPosts) throws SimpleIllegalArgumentException {
        return newActivityIntentWithPostsModel(context, imagesPosts, false, false);
    }

    /**
     * @param isScrollToCommentList      评论第一页加载后是否滚动到评论列表
     * @param isAutoOpenWriteCommentView 是否一进来就打开写评论的输入框
     */
    public static Intent newActivityIntentWithPostsModel(Context context, Posts posts, boolean isScrollToCommentList, boolean isAutoOpenWriteCommentView) throws SimpleIllegalArgumentException {
        if (context == null || posts == null) {
            throw new SimpleIllegalArgumentException("入参 context | posts 为空.");
        }
        Intent intent = new Intent(context, PostsDetailsActivity.class);
        intent.putExtra(EXTRA_POSTS, posts);
        intent.putExtra(EXTRA_IS_SCROLL_TO_COMMENT_LIST, isScrollToCommentList);
        intent.putExtra(EXTRA_IS_AUTO_OPEN_WRITE_COMMENT_VIEW, isAutoOpenWriteCommentView);
        return intent;
    }

    private Posts posts;
    /**
     * One-shot flag, honored after the first successful comment load only and then cleared.
     */
    private boolean isScrollToCommentList;
    private XListView listView;
    private CommentHeaderView commentHeaderView;
    private SimpleBaseAdapter<Comment> adapter;
    private InputField inputField;
    /**
     * Both handles start as nil objects so that isIdle() and cancel() can be called before any
     * request is made. Each is replaced by the live handle of its latest request.
     */
    private INetRequestHandle netRequestHandleForCommentList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandleForWriteComment = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts_details);
        // The factory never stores a null post, and the code below dereferences posts without a
        // check.
        posts = (Posts) getIntent().getSerializableExtra(EXTRA_POSTS);
        isScrollToCommentList = getIntent().getBooleanExtra(EXTRA_IS_SCROLL_TO_COMMENT_LIST, false);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(posts.getTitle());
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWriteCommentView();
            }
        });

        listView = (XListView) findViewById(R.id.listView);
        View postsHeader;
        // Image posts get their dedicated header view. Every other post inflates the generic
        // header and fills it with source, time, text and one image per album.
        if (posts instanceof ImagesPosts) {
            postsHeader = new ImagesDetailsHeaderView(this, (ImagesPosts) posts);
        } else {
            // Inflated against listView without attaching, so the layout params suit a list child.
            // The source line is the source text followed by the formatted time: source "A" and a
            // time of 5 March 14:07 give "A 03-05 14:07".
            postsHeader = LayoutInflater.from(this).inflate(R.layout.header_posts_details, listView, false);
            ((TextView) postsHeader.findViewById(R.id.source_textView)).setText(posts.getSource() + DateFormat.format(" MM-dd HH:mm", posts.getTime().getTime()));
            ((TextView) postsHeader.findViewById(R.id.intro_textView)).setText(posts.getContent());
            LinearLayout contentLayout = (LinearLayout) postsHeader.findViewById(R.id.content_layout);
            for (Album album : posts.getImageAlbumList()) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                // Full width, with height wrapping the content. Together with adjustViewBounds,
                // the height follows the image's aspect ratio, and each image gets an 8 dp gap
                // below it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = SimpleDensityTools.dpToPx(8);
                contentLayout.addView(imageView, params);
                Glide.with(this).load(album.getMediumImageUrl()).placeholder(R.color.default_images)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }
        // Both headers are added before setAdapter and passed isSelectable false, so they do not
        // act as clickable rows.
        listView.addHeaderView(postsHeader, null, false);
        commentHeaderView = new CommentHeaderView(this, posts);
        listView.addHeaderView(commentHeaderView, null, false);

        // The adapter owns a mutable list that requestCommentList edits in place through
        // getDataSource. Each row reuses convertView when one is given and shows the publisher's
        // nickname above the comment text.
        adapter = new SimpleBaseAdapter<Comment>(this, new ArrayList<Comment>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                Comment comment = getItem(position);
                ((TextView) cell.findViewById(android.R.id.text1)).setText(comment.getPublisher().getNickname());
                ((TextView) cell.findViewById(android.R.id.text2)).setText(comment.getContent());
                return cell;
            }
        };
        listView.setAdapter(adapter);
        // Pull-to-refresh is on from the start. Load-more is switched on only in onSuccess, once a
        // page reports that more pages follow.
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestCommentList(GlobalConstant.ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestCommentList(GlobalConstant.ListRequestDirectionEnum.LoadMore);
            }
        });

        inputField = new InputField(this);
        if (getIntent().getBooleanExtra(EXTRA_IS_AUTO_OPEN_WRITE_COMMENT_VIEW, false)) {
            // 输入框要等窗口显示出来以后才能弹出
            listView.post(new Runnable() {
                @Override
                public void run() {
                    showWriteCommentView();
                }
            });
        }
        requestCommentList(GlobalConstant.ListRequestDirectionEnum.Refresh);
    }

    /**
     * 刷新请求第一页 (没有锚点); 加载更多以最后一条评论的时间为锚点.
     */
    private void requestCommentList(final GlobalConstant.ListRequestDirectionEnum direction) {
        // Only one comment request runs at a time. A refresh or load-more fired while one is
        // pending is dropped, and the pending request's onEnd later stops both indicators.
        if (!netRequestHandleForCommentList.isIdle()) {
            return;
        }
        // A refresh sends no anchor. A load-more sends the create timestamp of the last loaded
        // comment, or no anchor when the list is empty. For example, if the last comment carries
        // timestamp T, the request is built with T as anchorId.
        String anchorId = direction == GlobalConstant.ListRequestDirectionEnum.LoadMore && adapter.getLastItem() != null ? adapter.getLastItem().getCreateTimestamp() : null;
        // The returned handle is kept so later calls can test it for idleness and onDestroy can
        // cancel it.
        netRequestHandleForCommentList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new CommentListNetRequestBean(posts, anchorId, direction), new IRespondBeanAsyncResponseListener<CommentListNetRespondBean>() {
            @Override
            public void onSuccess(CommentListNetRespondBean respondBean) {
                // A refresh clears the list before adding, so the first page replaces everything;
                // a load-more appends to the end.
                if (direction == GlobalConstant.ListRequestDirectionEnum.Refresh) {
                    adapter.getDataSource().clear();
                }
                adapter.getDataSource().addAll(respondBean.getList());
                adapter.notifyDataSetChanged();
                // On the last page, both manual and automatic load-more are turned off, so the
                // list stops asking for more.
                listView.setPullLoadEnable(!respondBean.isLastPage());
                listView.setAutoLoadMore(!respondBean.isLastPage());
                // 评论列表的总数已同步到帖子中
                commentHeaderView.updateCommentTotal(posts.getCommentNum());
                // Only the first successful load scrolls. Selecting position getHeaderViewsCount()
                // lands on the first comment below all header rows.
                if (isScrollToCommentList) {
                    isScrollToCommentList = false;
                    listView.setSelection(listView.getHeaderViewsCount());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // On failure the loaded comments stay as they were; only a toast reports the
                // error.
                Toast.makeText(PostsDetailsActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                // Both indicators are stopped whichever direction ran, so one callback serves
                // refresh and load-more alike.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private void showWriteCommentView() {
        inputField.show("写评论", posts.getPostsId(), new InputField.OnSubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick(String text) {
                // Repeated submits are ignored while a comment is still being sent.
                if (!netRequestHandleForWriteComment.isIdle()) {
                    return;
                }
                netRequestHandleForWriteComment = AppNetworkEngineSingleton.getInstance.requestDomainBean(new WriteCommentNetRequestBean(posts, text), new IRespondBeanAsyncResponseListener<WriteCommentNetRespondBean>() {
                    @Override
                    public void onSuccess(WriteCommentNetRespondBean respondBean) {
                        // After success the field closes and the list reloads from the first page
                        // to include the new comment. If a comment-list request is still pending,
                        // that refresh is dropped by the guard in requestCommentList.
                        inputField.dismissForSubmitSuccess();
                        Toast.makeText(PostsDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        requestCommentList(GlobalConstant.ListRequestDirectionEnum.Refresh);
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        // dismissForSubmitSuccess is not called here, so the field is left as it
                        // is.
                        Toast.makeText(PostsDetailsActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both handles works even when no request was ever made, because both start as
        // nil objects.
        netRequestHandleForCommentList.cancel();
        netRequestHandleForWriteComment.cancel();
    }
}
