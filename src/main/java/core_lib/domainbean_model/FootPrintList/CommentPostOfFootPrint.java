/*
 * Footprint payload for a comment on a post, holding the publisher's profile, the text and a
 * millisecond timestamp.
 */
package core_lib.domainbean_model.FootPrintList;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 足迹: 明星评论了帖子
 */
public class CommentPostOfFootPrint implements Serializable {

    private LoginNetRespondBean publisher;
    private String content;
    private long time;

    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    public String getContent() {
        return content;
    }

    /**
     * Builds a new Calendar in the default time zone on each call, so changing it never touches
     * the stored time. A time of 0 gives the epoch.
     */
    public Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public String toString() {
        return "CommentPostOfFootPrint{" +
                "publisher=" + publisher +
                ", content='" + content + '\'' +
                ", time=" + time +
                '}';
    }
}
