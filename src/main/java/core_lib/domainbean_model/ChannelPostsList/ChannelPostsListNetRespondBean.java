package core_lib.domainbean_model.ChannelPostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 频道的帖子列表.
 */
public final class ChannelPostsListNetRespondBean extends ListNetRespondBean<NewPosts> {
}
