/*
 * Lets a banner expose a post, by id and post type, as its target.
 */
package core_lib.domainbean_model.Homepage.banner;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 只要实现了这个接口.
 * 表示这个 banner 中可以包含一个帖子 (帖子id和帖子类型).
 */
public interface PostsDetailBanner {
    String getPostsId();
    GlobalConstant.PostsTypeEnum getPostsType();
}
