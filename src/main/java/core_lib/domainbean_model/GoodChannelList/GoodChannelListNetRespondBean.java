package core_lib.domainbean_model.GoodChannelList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.NewPostsList.PostsChannel;

/**
 * 优质频道列表.
 */
public final class GoodChannelListNetRespondBean extends ListNetRespondBean<PostsChannel> {
}
