/*
 * Pairs the post being commented on with the comment text. Both are final and stored as given,
 * without null or empty checks, so an empty content string reaches the getters unchanged.
 */
package core_lib.domainbean_model.WriteComment;

import core_lib.domainbean_model.PostsList.Posts;

/**
 * 评论帖子 (旧帖子模型).
 */
public final class WriteCommentNetRequestBean {

    private final Posts sourcePosts;
    private final String content;

    public WriteCommentNetRequestBean(Posts sourcePosts, String content) {
        this.sourcePosts = sourcePosts;
        this.content = content;
    }

    public Posts getSourcePosts() {
        return sourcePosts;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "WriteCommentNetRequestBean{" +
                "sourcePosts=" + sourcePosts +
                ", content='" + content + '\'' +
                '}';
    }
}
