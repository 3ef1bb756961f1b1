/*
 * A mutable holder of app-wide settings: a key string, a logging switch, a test-line flag and its
 * type, the version name and code, and a channel. Each field has a plain setter and getter with no
 * checks, so a getter returns whatever the last setter stored, null included. toString joins all
 * seven fields into one line. Each instance keeps its own values; nothing is static.
 */
package cn.belriria.core.utils;

/**
 * Utility/Feature: APP相关配置
 */
public class AppConfig {
    /**
     * 测试线类型
     */
    public enum TestLineType {
        /**
         * Global is the only constant, so a set testLineType is either Global or, when never set,
         * null.
         */
        Global
    }

    /**
     * youmengKey and appVersionName start as empty strings, not null.
     */
    private String youmengKey = "";
    /**
     * logIsOpen and isTestLine both start as false.
     */
    private boolean logIsOpen;
    private boolean isTestLine;
    /**
     * Starts as null, so getTestLineType returns null until setTestLineType is called.
     */
    private TestLineType testLineType;

    private String appVersionName = "";
    /**
     * Stays 0 until setAppVersionCode is called.
     */
    private int appVersionCode = 0;
    /**
     * channel starts as null, so toString prints channel='null' until it is set.
     */
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setYoumengKey(String youmengKey) {
        this.youmengKey = youmengKey;
    }

    public void setLogIsOpen(boolean logIsOpen) {
        this.logIsOpen = logIsOpen;
    }

    /**
     * The setter is named setUseTestLine, while the getter is isTestLine.
     */
    public void setUseTestLine(boolean isTestLine) {
        this.isTestLine = isTestLine;
    }

    public void setTestLineType(TestLineType testLineType) {
        this.testLineType = testLineType;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getYoumengKey() {
        return youmengKey;
    }

    public boolean isLogIsOpen() {
        return logIsOpen;
    }

    public boolean isTestLine() {
        return isTestLine;
    }

    public TestLineType getTestLineType() {
        return testLineType;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        // An unconfigured instance prints AppConfig{youmengKey='', logIsOpen=false,
        // isTestLine=false, testLineType=null, appVersionName='', appVersionCode=0,
        // channel='null'}.
        return "AppConfig{" +
                "youmengKey='" + youmengKey + '\'' +
                ", logIsOpen=" + logIsOpen +
                ", isTestLine=" + isTestLine +
                ", testLineType=" + testLineType +
                ", appVersionName='" + appVersionName + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", channel='" + channel + '\'' +
                '}';
    }
}
