package core_lib.domainbean_model.Homepage.banner;

import core_lib.domainbean_model.NewPostsList.PostsChannel;

/**
 * 只要实现了这个接口.
 * 表示这个 banner 中可以包含一个 channel.
 */
public interface ChannelDetailBanner {
    PostsChannel getChannel();
}
