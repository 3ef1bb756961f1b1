/*
 * Immutable request for one page of comments on an old-model post, holding the post, an anchor
 * comment id and a paging direction.
 */
package core_lib.domainbean_model.CommentList;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;

/**
 * 帖子的评论列表 (旧帖子模型). anchorId 为空时请求第一页.
 */
public final class CommentListNetRequestBean {

    private final Posts posts;
    /**
     * Id of the comment that bounds the requested page; direction says which side of it to load.
     */
    private final String anchorId;
    private final GlobalConstant.ListRequestDirectionEnum direction;

    /**
     * All three arguments are stored as given, including nulls; nothing in this class checks them.
     */
    public CommentListNetRequestBean(Posts posts, String anchorId, GlobalConstant.ListRequestDirectionEnum direction) {
        this.posts = posts;
        this.anchorId = anchorId;
        this.direction = direction;
    }

    public Posts getPosts() {
        return posts;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public GlobalConstant.ListRequestDirectionEnum getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return "CommentListNetRequestBean{" +
                "posts=" + posts +
                ", anchorId='" + anchorId + '\'' +
                ", direction=" + direction +
                '}';
    }
}
