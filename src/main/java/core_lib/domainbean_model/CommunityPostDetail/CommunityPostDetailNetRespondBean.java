/*
 * Response wrapper whose single post field is filled by deserialization. getPost returns null when
 * the response carries no post.
 */
package core_lib.domainbean_model.CommunityPostDetail;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 帖子详情 (新帖子模型).
 */
public final class CommunityPostDetailNetRespondBean {

    private NewPosts post;

    public NewPosts getPost() {
        return post;
    }

    @Override
    public String toString() {
        return "CommunityPostDetailNetRespondBean{" +
                "post=" + post +
                '}';
    }
}
