/*
 * Carries the single final activityId to fetch; it is set once in the constructor without any null
 * or empty check.
 */
package core_lib.domainbean_model.WelfareActivityDetail;

/**
 * 福利活动的详情.
 */
public final class WelfareActivityDetailNetRequestBean {

    private final String activityId;

    public WelfareActivityDetailNetRequestBean(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    @Override
    public String toString() {
        return "WelfareActivityDetailNetRequestBean{" +
                "activityId='" + activityId + '\'' +
                '}';
    }
}
