/*
 * Maps SDK and server error conditions to numeric codes with Chinese messages, and builds
 * ErrorBean instances from them for failure callbacks. Codes 3000 to 3010 are raised by local
 * checks such as those in the unbind command, while the Server_ constants carry codes whose
 * messages describe server-side results. Every code in the shown constants is distinct.
 */
package cn.belriria.band.sybelia;

import cn.belriria.core.sybelia.error_bean.ErrorBean;

public enum BandErrorCodeEnum {
    NONE            (-2014, "无效错误码"),

    SDK_Error_BluetoothNotAvailable(3000, "蓝牙未开启"),
    SDK_Error_NoDevicesWereFound(3001, "没有搜索到设备"),
    SDK_Error_LinkDeviceError(3002, "连接失败，请将手环开机并靠近手机"),
    SDK_Error_NetworkUnavailable(3003, "网络不可用"),
    SDK_Error_AlreadyLinkedDevice(3004, "SDK已经连接着一个手环设备"),
    SDK_Error_InitBandFailed(3005, "初始化手环失败, 请重试"),
    SDK_Error_NeedToLinkDeviceInOrderToUnbind(3006, "请先连接手环, 才能解绑."),


    SDK_Error_UnKnown(3010, "未知错误"),



    Server_Custom_Error             (-1, "和服务器约定好的错误码, 联网成功, 但是服务器那边发生了错误, 服务器要告知客户端错误的详细信息"),
    Server_Custom_Error_Success             (1, "请求成功."),
    Server_Custom_Error_Failed             (0, "操作失败."),
    Server_Custom_Error_BandHasBeenBinding             (400001, "绑定失败，手环已被绑定"),
    ;

    private final int code;
    private final String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    BandErrorCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() for the first constant with the same code. Because codes are unique, a
     * non-null argument always finds itself, so NONE is returned only if no code matches. A null
     * argument throws NullPointerException.
     */
    public static BandErrorCodeEnum valueOfErrorCodeEnum(BandErrorCodeEnum errorCodeEnum) {
        BandErrorCodeEnum[] beces = BandErrorCodeEnum.values();
        for (BandErrorCodeEnum bece : beces) {
            if (bece.getCode() == errorCodeEnum.getCode()) {
                return bece;
            }
        }

        return NONE;
    }

    /**
     * Copies the constant's code and message into a new ErrorBean, for example
     * SDK_Error_NetworkUnavailable becomes code 3003 with its message.
     */
    public static ErrorBean createErrorBean(BandErrorCodeEnum errorCode) {
        return new ErrorBean(errorCode.getCode(), errorCode.getMessage());
    }
}
