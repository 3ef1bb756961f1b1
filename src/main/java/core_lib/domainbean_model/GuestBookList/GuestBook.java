/*
 * Guest book entry holding the message id, publisher, text, an epoch-millisecond time, the star's
 * reply and an isHztVisit flag. Unlike most beans here it is mutable: starAddReply and
 * starDeleteReply change only the reply field, in memory. Any list holding this same object shows
 * the change at once, without fetching the entry again.
 */
package core_lib.domainbean_model.GuestBookList;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 留言板上的一条留言, 以及明星 (楼主) 的回复.
 */
public class GuestBook implements Serializable {

    private String guestBookId;
    private LoginNetRespondBean publisher;
    private String content;
    private long time;
    // 明星的回复, 没有回复时为空
    private String landlordReply;
    private boolean isHztVisit;

    public String getGuestBookId() {
        return guestBookId;
    }

    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    public String getContent() {
        return content;
    }

    /**
     * Builds a new Calendar from the stored milliseconds on every call, so callers may modify the
     * result without affecting this entry.
     */
    public Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public String getLandlordReply() {
        return landlordReply;
    }

    public boolean isHztVisit() {
        return isHztVisit;
    }

    /**
     * 明星回复成功后, 在本地记录回复内容
     */
    public void starAddReply(String reply) {
        this.landlordReply = reply;
    }

    /**
     * 明星删除回复成功后, 在本地清除回复内容
     */
    public void starDeleteReply() {
        // Clears the reply to an empty string rather than null, so getLandlordReply stays non-null
        // after a deletion.
        this.landlordReply = "";
    }

    @Override
    public String toString() {
        return "GuestBook{" +
                "guestBookId='" + guestBookId + '\'' +
                ", publisher=" + publisher +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", landlordReply='" + landlordReply + '\'' +
                ", isHztVisit=" + isHztVisit +
                '}';
    }
}
