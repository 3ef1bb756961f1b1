/*
 * Footprint entry for a star coming online; it holds a title and an epoch-millisecond time that
 * getTime returns as a new Calendar on each call.
 */
package core_lib.domainbean_model.FootPrintList;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 足迹: 明星上线
 */
public class OnlineOfFootPrint implements Serializable {

    private String title;
    private long time;

    public String getTitle() {
        return title;
    }

    public Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public String toString() {
        return "OnlineOfFootPrint{" +
                "title='" + title + '\'' +
                ", time=" + time +
                '}';
    }
}
