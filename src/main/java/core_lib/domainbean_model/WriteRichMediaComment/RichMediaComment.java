/*
 * Represents one comment with its publisher, text and upvote state; only the upvote count and flag
 * can change after parsing. toString prints the id and upvote fields only, leaving out publisher
 * and content.
 */
package core_lib.domainbean_model.WriteRichMediaComment;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;

/**
 * 帖子的评论 (新帖子模型), 可以点赞.
 */
public class RichMediaComment implements Serializable {

    private String commentId;
    private LoginNetRespondBean publisher;
    private String content;
    private int upvoteNum;
    private boolean isUpvote;

    public String getCommentId() {
        return commentId;
    }

    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    public String getContent() {
        return content;
    }

    public int getUpvoteNum() {
        return upvoteNum;
    }

    /**
     * The count and the flag are set independently, and nothing here keeps them in step. For
     * example, upvoting a comment that has 5 upvotes needs both setUpvote(true) and
     * setUpvoteNum(6).
     */
    public void setUpvoteNum(int upvoteNum) {
        this.upvoteNum = upvoteNum;
    }

    public boolean isUpvote() {
        return isUpvote;
    }

    public void setUpvote(boolean upvote) {
        this.isUpvote = upvote;
    }

    @Override
    public String toString() {
        return "RichMediaComment{" +
                "commentId='" + commentId + '\'' +
                ", upvoteNum=" + upvoteNum +
                ", isUpvote=" + isUpvote +
                '}';
    }
}
