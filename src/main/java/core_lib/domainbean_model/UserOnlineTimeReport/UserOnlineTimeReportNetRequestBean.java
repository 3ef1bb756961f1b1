/*
 * Carries only the userId to report for; there is no duration field, and the id is stored without
 * a null or empty check.
 */
package core_lib.domainbean_model.UserOnlineTimeReport;

/**
 * 上报用户的在线时长
 */
public class UserOnlineTimeReportNetRequestBean {

    private final String userId;

    public UserOnlineTimeReportNetRequestBean(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "UserOnlineTimeReportNetRequestBean{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
