/*
 * Holds the SDK's shared constants: the names used for storage and broadcasts, and the event kinds
 * sent by sendlog, each tied to a numeric code and a description.
 */
package com.belratro.belriria.global_data_cache;

/**
 * 说明: 本SDK的所有的全局常量模型.
 */
public final class BelriRiaBandGlobalConstant {

    /**
     * 企业名字
     */
    public static final String COMPANY_NAME = "belriria";

    /**
     * 项目中所有的App的名字
     */
    public static final String APP_NAME = "band_sdk";

    /**
     * 这是一个工具类, 不能创建实例对象.
     */
    private BelriRiaBandGlobalConstant() {
        // Throwing here stops even reflective instantiation, not just calls from outside the
        // class.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 广播的类型
     */
    public static enum BroadcastAction {

        /**
         * 手环的连接状态发生改变.
         */
        BandLinkStateChange
    }

    /**
     * sendlog 手环的所有事件
     */
    public enum LogEnum {
        /**
         * 连接成功
         */
        LinkSucceeded(1, "连接成功"),

        /**
         * 绑定成功
         */
        BindSucceeded(2, "绑定成功"),

        /**
         * 解绑成功
         */
        UnbindSucceeded(3, "解绑成功"),

        /**
         * 遗忘成功
         */
        ForgetSucceeded(4, "遗忘成功");

        /**
         * 事件类型
         */
        private int code;

        /**
         * 描述
         */
        private String description;

        /**
         * Codes run from 1 to 4 with no repeats, so each code maps back to exactly one event.
         */
        private LogEnum(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        /**
         * 根据code返回相应的枚举项, 没有找到时返回null.
         */
        public static LogEnum valueOfCode(int code) {
            // Scans the values linearly in declaration order. For example, 3 returns
            // UnbindSucceeded, while 0 or 5 returns null, so callers must check for null.
            for (LogEnum le : LogEnum.values()) {
                if (le.code == code) {
                    return le;
                }
            }
            return null;
        }

    }
}
