package core_lib.domainbean_model.CommentList;

import java.io.Serializable;

/**
 * 帖子的评论 (旧帖子模型), landlordReply 是楼主(明星)的回复.
 */
public class Comment implements Serializable {

    private String commentId;
    private String landlordReply;

    public String getCommentId() {
        return commentId;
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
