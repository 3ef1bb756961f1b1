/*
 * Immutable claim request holding the reward type and the reward id. Both are set once, and only
 * ReceiveRewardParseNetRequestBeanToDD checks them.
 */
package core_lib.domainbean_model.ReceiveReward;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 领取奖励
 */
public class ReceiveRewardNetRequestBean {

    /**
     * The form parser sends this as the text of its getCode() value, not as its enum name.
     */
    private final GlobalConstant.RewardReceiveTypeEnum type;
    private final String rewardId;

    public ReceiveRewardNetRequestBean(GlobalConstant.RewardReceiveTypeEnum type, String rewardId) {
        this.type = type;
        this.rewardId = rewardId;
    }

    public GlobalConstant.RewardReceiveTypeEnum getType() {
        return type;
    }

    public String getRewardId() {
        return rewardId;
    }

    @Override
    public String toString() {
        return "ReceiveRewardNetRequestBean{" +
                "type=" + type +
                ", rewardId='" + rewardId + '\'' +
                '}';
    }
}
