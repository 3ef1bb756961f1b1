package core_lib.domainbean_model.TotalNumberOfUnreadPostsWhichUserSubscribeChannel;

/**
 * 用户订阅的频道中未读帖子的总数 (没有参数).
 */
public final class TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRequestBean {
}
