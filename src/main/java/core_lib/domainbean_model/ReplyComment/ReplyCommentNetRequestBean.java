/*
 * Immutable reply request holding the post, the comment being answered and the reply text. It
 * keeps the Posts and Comment objects themselves rather than their ids, so whatever handles the
 * request can read any of their fields.
 */
package core_lib.domainbean_model.ReplyComment;

import core_lib.domainbean_model.CommentList.Comment;
import core_lib.domainbean_model.PostsList.Posts;

/**
 * 楼主回复评论 (旧帖子模型).
 */
public final class ReplyCommentNetRequestBean {

    private final Posts posts;
    private final Comment comment;
    private final String content;

    public ReplyCommentNetRequestBean(Posts posts, Comment comment, String content) {
        this.posts = posts;
        this.comment = comment;
        this.content = content;
    }

    public Posts getPosts() {
        return posts;
    }

    public Comment getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ReplyCommentNetRequestBean{" +
                "posts=" + posts +
                ", comment=" + comment +
                ", content='" + content + '\'' +
                '}';
    }
}
