/*
 * Immutable request naming the one post whose detail is fetched. The id is not checked here; the
 * parse step rejects null or empty ids.
 */
package core_lib.domainbean_model.CommunityPostDetail;

/**
 * 帖子详情 (新帖子模型).
 */
public final class CommunityPostDetailNetRequestBean {

    private final String postId;

    public CommunityPostDetailNetRequestBean(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }

    @Override
    public String toString() {
        return "CommunityPostDetailNetRequestBean{" +
                "postId='" + postId + '\'' +
                '}';
    }
}
