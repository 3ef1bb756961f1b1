/*
 * Holds one deserialized comment on an old-model post. It is read-only except for the poster's
 * reply, which a caller may overwrite after loading.
 */
package core_lib.domainbean_model.CommentList;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;

/**
 * 帖子的评论 (旧帖子模型), landlordReply 是楼主(明星)的回复.
 */
public class Comment implements Serializable {

    private String commentId;
    private LoginNetRespondBean publisher;
    private String content;
    // 发布时间 (毫秒), 也是列表的锚点
    private long time;
    private String landlordReply;

    public String getCommentId() {
        return commentId;
    }

    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the millisecond time as a decimal string, so 1500 gives "1500" and an unset time
     * gives "0".
     */
    public String getCreateTimestamp() {
        return time + "";
    }

    public void setLandlordReply(String landlordReply) {
        this.landlordReply = landlordReply;
    }

    @Override
    public String toString() {
        return "Comment{" +
                "commentId='" + commentId + '\'' +
                ", landlordReply='" + landlordReply + '\'' +
                '}';
    }
}
