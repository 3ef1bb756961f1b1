package core_lib.domainbean_model.ChannelDetail;

import core_lib.domainbean_model.NewPostsList.PostsChannel;

/**
 * 频道详情 (频道首页), 就是频道本身.
 */
public final class ChannelDetailNetRespondBean extends PostsChannel {
}
