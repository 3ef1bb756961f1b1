/*
 * Immutable detail request holding the post id together with the list type and topic id. All three
 * are fixed in the constructor, and none is checked.
 */
package core_lib.domainbean_model.PostsDetail;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 帖子详情 (旧帖子模型). postsType/topicId 标明帖子所在的列表, 用于把详情同步到列表的缓存中.
 */
public final class PostsDetailNetRequestBean {

    private final String postsId;
    private final GlobalConstant.PostsListTypeEnum postsType;
    /**
     * Nothing ties this value to postsType; whatever is passed, including null, is kept unchanged.
     */
    private final String topicId;

    public PostsDetailNetRequestBean(String postsId, GlobalConstant.PostsListTypeEnum postsType, String topicId) {
        this.postsId = postsId;
        this.postsType = postsType;
        this.topicId = topicId;
    }

    public String getPostsId() {
        return postsId;
    }

    public GlobalConstant.PostsListTypeEnum getPostsType() {
        return postsType;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "PostsDetailNetRequestBean{" +
                "postsId='" + postsId + '\'' +
                ", postsType=" + postsType +
                ", topicId='" + topicId + '\'' +
                '}';
    }
}
