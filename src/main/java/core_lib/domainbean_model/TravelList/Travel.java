/*
 * Represents one scheduled event, keeping its time as epoch milliseconds and exposing it as a
 * Calendar.
 */
package core_lib.domainbean_model.TravelList;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 明星的一个行程
 */
public class Travel implements Serializable {

    private String event;
    // 行程时间 (毫秒)
    private long time;

    public String getEvent() {
        return event;
    }

    public Calendar getTime() {
        // Builds a new Calendar on every call, so editing the returned value never changes this
        // travel. For example, time 0 gives the epoch instant in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public String toString() {
        return "Travel{" +
                "event='" + event + '\'' +
                ", time=" + time +
                '}';
    }
}
