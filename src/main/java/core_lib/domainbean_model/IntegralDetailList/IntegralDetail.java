/*
 * One entry of the points history: event text, a signed change in points and an epoch-millisecond
 * time. getTime returns a new Calendar on each call, while toString prints the raw milliseconds.
 */
package core_lib.domainbean_model.IntegralDetailList;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 一条积分明细: 操作事件, 积分变化值 (负数为扣分) 和时间.
 */
public class IntegralDetail implements Serializable {

    private String event;
    private int integral;
    private long time;

    public String getEvent() {
        return event;
    }

    public int getIntegral() {
        return integral;
    }

    public Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public String toString() {
        return "IntegralDetail{" +
                "event='" + event + '\'' +
                ", integral=" + integral +
                ", time=" + time +
                '}';
    }
}
