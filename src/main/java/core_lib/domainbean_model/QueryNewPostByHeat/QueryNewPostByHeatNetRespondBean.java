package core_lib.domainbean_model.QueryNewPostByHeat;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 一个频道中最热的帖子.
 */
public final class QueryNewPostByHeatNetRespondBean extends ListNetRespondBean<NewPosts> {
}
