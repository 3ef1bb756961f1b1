/*
 * Declares the callbacks a post detail screen must provide, on top of the comment list and
 * preloading contracts it inherits. They cover audio reset, follow button visibility, rendering
 * the post, swapping the comment list, refreshing upvote, collection and tip state, and reacting
 * to deletion.
 */
package cn.belriria.star.presenter.post_detail;

import cn.belriria.star.presenter.XXPreLoadingView;
import cn.belriria.star.presenter.rich_media_comment.RichMediaCommentListView;

import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.WriteRichMediaComment.RichMediaComment;
import core_lib.global_data_cache.GlobalConstant;

import java.util.List;

public interface PostDetailView2 extends RichMediaCommentListView, XXPreLoadingView {

    void resetAudioPlayer();

    void hideFollowButton(boolean hideFollowButton);

    void displayPostsDetail(NewPosts newPosts);

    /**
     * The query type says which kind of comment list the given comments belong to, so the view can
     * switch its source without a new request.
     */
    void changeCommentListDataSource(GlobalConstant.CommentQueryTypeEnum commentQueryType,
                                     List<RichMediaComment> commentList);

    void forceRefresh();

    void updatePostsUpvoteState();

    void updatePostsCollectionState();

    void deletePostsSucceed();

    void updatePostsTipInfo(NewPosts newPosts);

    void dismissTipPostsDialog();

    /**
     * The flag tells the view whether a hot comment list exists for this post.
     */
    void hasHotCommentList(boolean hotCommentList);
}
