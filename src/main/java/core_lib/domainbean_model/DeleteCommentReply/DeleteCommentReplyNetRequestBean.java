/*
 * Immutable request naming the old-model post and the comment whose landlord reply is removed.
 */
package core_lib.domainbean_model.DeleteCommentReply;

import core_lib.domainbean_model.CommentList.Comment;
import core_lib.domainbean_model.PostsList.Posts;

/**
 * 删除楼主对评论的回复 (旧帖子模型).
 */
public final class DeleteCommentReplyNetRequestBean {

    private final Posts posts;
    /**
     * The whole Comment is kept by reference, not only its id.
     */
    private final Comment comment;

    public DeleteCommentReplyNetRequestBean(Posts posts, Comment comment) {
        this.posts = posts;
        this.comment = comment;
    }

    public Posts getPosts() {
        return posts;
    }

    public Comment getComment() {
        return comment;
    }

    @Override
    public String toString() {
        return "DeleteCommentReplyNetRequestBean{" +
                "posts=" + posts +
                ", comment=" + comment +
                '}';
    }
}
