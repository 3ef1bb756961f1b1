/*
 * One entry of the message list, joining the comment, its commenter and the post it targets. It
 * extends BaseListItem and implements CommentMessage. The publisher getters read through the
 * embedded LoginNetRespondBean, and the stored millisecond timestamp is handed out as a Calendar.
 */
package core_lib.domainbean_model.MessageList;

import cn.belriria.core.sybelia.domain_layer.model.BaseListItem;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.MessageList.message.CommentMessage;

import java.util.Calendar;

/**
 * 一条消息: 某个用户评论/回复了当前登录用户的帖子.
 */
public class Message extends BaseListItem implements CommentMessage {

    private String messageId;
    // 消息的状态, 例如 "回复了你"
    private String status;
    private String commentId;
    private String commentContent;
    /**
     * Milliseconds since the epoch; getCommentPublishTime wraps it in a Calendar on every call.
     */
    private long commentPublishTime;
    // 评论者
    private LoginNetRespondBean publisher;
    private String postsId;
    private String postsContent;
    private String postsImageUrl;

    @Override
    public String getMessageId() {
        return messageId;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public String getCommentContent() {
        return commentContent;
    }

    @Override
    public Calendar getCommentPublishTime() {
        // A new Calendar is built on each call in the default time zone, so callers may change it
        // freely. A stored 0 yields the epoch instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(commentPublishTime);
        return calendar;
    }

    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    @Override
    public String getPublisherId() {
        // All three publisher getters return null when no publisher is set, instead of throwing.
        return publisher == null ? null : publisher.getUserId();
    }

    @Override
    public String getPublisherNickname() {
        return publisher == null ? null : publisher.getNickname();
    }

    @Override
    public String getPublisherIconUrl() {
        return publisher == null ? null : publisher.getUserIconUrl();
    }

    @Override
    public String getPostsId() {
        return postsId;
    }

    @Override
    public String getPostsContent() {
        return postsContent;
    }

    @Override
    public String getPostsImageUrl() {
        return postsImageUrl;
    }

    @Override
    public String toString() {
        return "Message{" +
                "messageId='" + messageId + '\'' +
                ", status='" + status + '\'' +
                ", commentId='" + commentId + '\'' +
                ", commentContent='" + commentContent + '\'' +
                ", commentPublishTime=" + commentPublishTime +
                ", publisher=" + publisher +
                ", postsId='" + postsId + '\'' +
                '}';
    }
}
