/*
 * Holds the latest-version answer from the server: version name and code, change log, force-update
 * flag and download URL. The fields are only read through getters, and toString prints all of
 * them.
 */
package cn.belriria.core_module.domainbean_model.AppLatestVersionInfo;

public class AppLatestVersionInfoNetRespondBean {
    private String appVersionName;
    private int appVersionCode;
    private String changeLog;
    private boolean isForceUpdate;
    private String downloadUrl;

    public String getAppVersionName() {
        return appVersionName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Prints every field, including isForceUpdate, which is useful when logging a parsed response.
     */
    @Override
    public String toString() {
        return "AppLatestVersionInfoNetRespondBean{" +
                "appVersionName='" + appVersionName + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", changeLog='" + changeLog + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
