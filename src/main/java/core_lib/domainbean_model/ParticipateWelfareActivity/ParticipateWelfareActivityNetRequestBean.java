/*
 * Immutable request that names the welfare activity to join by its id.
 */
package core_lib.domainbean_model.ParticipateWelfareActivity;

/**
 * 参加福利活动.
 */
public final class ParticipateWelfareActivityNetRequestBean {

    /**
     * Set once in the constructor and not validated here; null is kept as given.
     */
    private final String activityId;

    public ParticipateWelfareActivityNetRequestBean(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    @Override
    public String toString() {
        return "ParticipateWelfareActivityNetRequestBean{" +
                "activityId='" + activityId + '\'' +
                '}';
    }
}
