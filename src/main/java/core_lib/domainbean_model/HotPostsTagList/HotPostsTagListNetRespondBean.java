package core_lib.domainbean_model.HotPostsTagList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.NewPostsList.PostsTag;

/**
 * 热门的帖子标签列表.
 */
public final class HotPostsTagListNetRespondBean extends ListNetRespondBean<PostsTag> {
}
