/*
 * Immutable request pairing an old-model post with the comment to delete from it.
 */
package core_lib.domainbean_model.DeleteComment;

import core_lib.domainbean_model.CommentList.Comment;
import core_lib.domainbean_model.PostsList.Posts;

/**
 * 删除帖子的评论 (旧帖子模型).
 */
public final class DeleteCommentNetRequestBean {

    /**
     * Both objects are kept by reference, not copied, so any later change to the caller's objects
     * shows up here.
     */
    private final Posts sourcePosts;
    /**
     * Its getCommentId gives the id of the comment being removed.
     */
    private final Comment deleteComment;

    public DeleteCommentNetRequestBean(Posts sourcePosts, Comment deleteComment) {
        this.sourcePosts = sourcePosts;
        this.deleteComment = deleteComment;
    }

    public Posts getSourcePosts() {
        return sourcePosts;
    }

    public Comment getDeleteComment() {
        return deleteComment;
    }

    @Override
    public String toString() {
        return "DeleteCommentNetRequestBean{" +
                "sourcePosts=" + sourcePosts +
                ", deleteComment=" + deleteComment +
                '}';
    }
}
