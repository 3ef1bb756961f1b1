package core_lib.domainbean_model.Homepage.banner;

import core_lib.domainbean_model.NewPostsList.PostsTag;

/**
 * 只要实现了这个接口.
 * 表示这个 banner 中可以包含一个 tag.
 */
public interface TagPostsListBanner {
    PostsTag getPostsTag();
}
