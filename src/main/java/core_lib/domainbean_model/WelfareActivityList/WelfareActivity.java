/*
 * Represents one welfare activity with its id and remaining prop count. The count is the only
 * mutable field; setPropRemainingNumber stores any int, including zero or negative, without
 * checks.
 */
package core_lib.domainbean_model.WelfareActivityList;

import java.io.Serializable;

/**
 * 福利活动. propRemainingNumber: 活动剩余可兑换的道具数.
 */
public class WelfareActivity implements Serializable {

    private String activityId;
    private int propRemainingNumber;

    public String getActivityId() {
        return activityId;
    }

    public void setPropRemainingNumber(int propRemainingNumber) {
        this.propRemainingNumber = propRemainingNumber;
    }

    @Override
    public String toString() {
        return "WelfareActivity{" +
                "activityId='" + activityId + '\'' +
                ", propRemainingNumber=" + propRemainingNumber +
                '}';
    }
}
