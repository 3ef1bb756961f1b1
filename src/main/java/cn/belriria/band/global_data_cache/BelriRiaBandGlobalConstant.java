/*
 * Holds constants shared across the SDK: name strings, the local broadcast action for band link
 * changes, and log event codes with their descriptions. APP_NAME also names the SharedPreferences
 * file used by the global data cache.
 */
package cn.belriria.band.global_data_cache;

/**
 * 项目中的公用常量存放类.
 */
public final class BelriRiaBandGlobalConstant {

    /**
     * 工具类, 不允许创建对象.
     */
    private BelriRiaBandGlobalConstant(){
        // Throwing, rather than only making the constructor private, also stops instantiation
        // through reflection.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 当前项目的开发者名字.
     */
    public final static String COMPANY_NAME = "examplecorp";
    /**
     * 当前SDK项目名称
     */
    public final static String APP_NAME = "band_sdk";

    /**
     * Each constant's name() string serves as an Intent action; BandLinkStateChange is sent by the
     * global data cache when the linked band changes.
     */
    public enum LocalBroadcastAction {

        /**
         * 手环设备连接状态 发生改变的广播Action
         */
        BandLinkStateChange,
    }


    public enum LogEnum {

        /**
         *	连接成功
         */
        LinkSucceeded(1, "连接成功"),
        /**
         *	绑定成功
         */
        BindSucceeded(2, "绑定成功"),
        /**
         *	解绑成功
         */
        UnbindSucceeded(3, "解绑成功"),
        /**
         *	遗忘成功
         */
        ForgetSucceeded(4, "遗忘成功"),
        ;

        private int code;
        private String description;

        LogEnum(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return this.code;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Linear scan over the four constants: codes 1 to 4 map to LinkSucceeded through
         * ForgetSucceeded, and any other code, such as 0 or 5, returns null.
         */
        public static LogEnum valueOfCode(int code) {
            for (LogEnum enumConstant : LogEnum.values()) {
                if(enumConstant.code == code) {
                    return enumConstant;
                }
            }
            return null;
        }
    }

}
