package core_lib.domainbean_model.HotPostsTagList;

/**
 * 热门的帖子标签列表 (没有参数).
 */
public final class HotPostsTagListNetRequestBean {
}
