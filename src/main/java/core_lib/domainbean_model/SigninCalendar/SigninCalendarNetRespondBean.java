/*
 * Serializable snapshot of the month's check-ins: the server time, the streak counts, today's
 * rank, a per-day flag list and the streak rewards. Both lists start empty, so their getters
 * return an empty list rather than null when the reply leaves them out.
 */
package core_lib.domainbean_model.SigninCalendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SigninCalendarNetRespondBean implements Serializable {

    // 服务器的今天 (毫秒)
    private long today;
    private int continuousSigninDays;
    private int continuousSigninDaysOfMonth;
    // 今天的签到排名
    private int rankingOfDay;
    // 本月每一天是否已签到, 第 i 项是第 i+1 天
    private List<Boolean> signinCalendar = new ArrayList<>();
    /**
     * Rewards are kept in reply order, and any entry's receive state may be null.
     */
    private List<ContinuousSigninReward> rewardList = new ArrayList<>();

    public long getToday() {
        return today;
    }

    public int getContinuousSigninDays() {
        return continuousSigninDays;
    }

    public int getContinuousSigninDaysOfMonth() {
        return continuousSigninDaysOfMonth;
    }

    public int getRankingOfDay() {
        return rankingOfDay;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show in this object.
     */
    public List<Boolean> getSigninCalendar() {
        return signinCalendar;
    }

    public List<ContinuousSigninReward> getRewardList() {
        return rewardList;
    }

    @Override
    public String toString() {
        return "SigninCalendarNetRespondBean{" +
                "today=" + today +
                ", continuousSigninDays=" + continuousSigninDays +
                ", continuousSigninDaysOfMonth=" + continuousSigninDaysOfMonth +
                ", rankingOfDay=" + rankingOfDay +
                ", signinCalendar=" + signinCalendar +
                ", rewardList=" + rewardList +
                '}';
    }
}
