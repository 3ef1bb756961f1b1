/*
 * Footprint payload for a reply to a blog post, holding a title, content, a cover image and a
 * millisecond timestamp.
 */
package core_lib.domainbean_model.FootPrintList;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 足迹: 明星回复了微博
 */
public class BlogReplyOfFootPrint implements Serializable {

    private String title;
    private String content;
    private String coverImageUrl;
    private long time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    /**
     * Builds a new Calendar in the default time zone on each call, so callers can change it
     * without affecting this object. A time of 0 gives the epoch.
     */
    public Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public String toString() {
        return "BlogReplyOfFootPrint{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", time=" + time +
                '}';
    }
}
