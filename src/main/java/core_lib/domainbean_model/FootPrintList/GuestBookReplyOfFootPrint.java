/*
 * Footprint entry for a star replying to a guest book message: it holds who published the message,
 * the reply text, and a time stored as epoch milliseconds.
 */
package core_lib.domainbean_model.FootPrintList;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 足迹: 明星回复了留言
 */
public class GuestBookReplyOfFootPrint implements Serializable {

    private LoginNetRespondBean publisher;
    private String landlordReply;
    private long time;

    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    public String getLandlordReply() {
        return landlordReply;
    }

    /**
     * Builds a fresh Calendar in the default time zone on every call, so changing the returned
     * object never alters the stored time.
     */
    public Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public String toString() {
        return "GuestBookReplyOfFootPrint{" +
                "publisher=" + publisher +
                ", landlordReply='" + landlordReply + '\'' +
                ", time=" + time +
                '}';
    }
}
