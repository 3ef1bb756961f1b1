/*
 * Serializable description of one streak reward: an id, an icon, a streak label such as "7天" and a
 * receive state. Every field except receiveState is read-only.
 */
package core_lib.domainbean_model.SigninCalendar;

import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;

/**
 * 连续签到奖励. receiveState 为空表示还未达到领取条件.
 */
public class ContinuousSigninReward implements Serializable {

    private String rewardId;
    private String icon;
    // 达到领取条件的连续签到天数, 例如 "7天"
    private String dateRange;
    private GlobalConstant.RewardReceiveStateEnum receiveState;

    public String getRewardId() {
        return rewardId;
    }

    public String getIcon() {
        return icon;
    }

    public String getDateRange() {
        return dateRange;
    }

    public GlobalConstant.RewardReceiveStateEnum getReceiveState() {
        return receiveState;
    }

    /**
     * The only setter, so the receive state can change after the reply is read. A null value still
     * means the streak requirement has not been met yet.
     */
    public void setReceiveState(GlobalConstant.RewardReceiveStateEnum receiveState) {
        this.receiveState = receiveState;
    }

    @Override
    public String toString() {
        return "ContinuousSigninReward{" +
                "rewardId='" + rewardId + '\'' +
                ", icon='" + icon + '\'' +
                ", dateRange='" + dateRange + '\'' +
                ", receiveState=" + receiveState +
                '}';
    }
}
