/*
 * Holds the unread count from the reply. Because total has no setter, an unfilled bean reports 0,
 * which looks the same as having no unread posts.
 */
package core_lib.domainbean_model.TotalNumberOfUnreadPostsWhichUserSubscribeChannel;

/**
 * 用户订阅的频道中未读帖子的总数.
 */
public final class TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRespondBean {

    private int total;

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "TotalNumberOfUnreadPostsWhichUserSubscribeChannelNetRespondBean{" +
                "total=" + total +
                '}';
    }
}
