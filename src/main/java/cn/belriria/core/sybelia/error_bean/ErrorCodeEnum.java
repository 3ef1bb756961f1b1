/*
 * Each constant pairs a numeric code with a default message. SimpleException(ErrorCodeEnum) copies
 * both, while NetResponseRawEntityDataUnpackForOkHttp takes only the code and supplies its own
 * message. Client codes run from -1000 to -1007, server codes from -2000 to -2003, and UNKNOWN is
 * -1.
 */
package cn.belriria.core.sybelia.error_bean;

/**
 * 客户端和服务器端的错误码.
 */
public enum ErrorCodeEnum {
    /** 未知错误 */
    UNKNOWN(-1, "未知错误"),

    /** 客户端错误 */
    Client_Error(-1000, "客户端错误"),
    /** 当前网络不可用 */
    Client_isNoAvailableNetwork(-1001, "当前网络不可用"),
    /** 入参错误 */
    Client_InputParamsError(-1002, "入参错误"),
    /** 客户端编程错误 */
    Client_ProgrammingError(-1003, "客户端编程错误"),
    /** 处理服务器返回的数据时发生未知错误 */
    Client_DomainNetLayerHandleHttpRespondDataUnkonwError(-1004, "处理服务器返回的数据时发生未知错误"),
    /** 创建 NetRespondBean 失败 */
    Client_CreateNetRespondBeanFailed(-1005, "创建 NetRespondBean 失败"),
    /** 服务器返回的数据类型和预期的不同 */
    Client_NetResponseDataTypeDifferent(-1006, "服务器返回的数据类型和预期的不同"),
    /** 网络请求超时 */
    Client_TimeOut(-1007, "网络请求超时"),

    /** 服务器没有返回数据 */
    Server_NoResponseData(-2000, "服务器没有返回数据"),
    /** 服务器返回的数据中缺少错误码字段 */
    Server_LostErrorCodeField(-2001, "服务器返回的数据中缺少错误码字段"),
    /** 服务器返回的数据中缺少 data 字段 */
    Server_LostDataField(-2002, "服务器返回的数据中缺少 data 字段"),
    /** 服务器返回的数据中缺少核心字段 */
    Server_LostCoreField(-2003, "服务器返回的数据中缺少核心字段");

    /**
     * The code is the value carried by SimpleException and ErrorBean. Two constants sharing a code
     * could not be told apart there.
     */
    private final int code;
    private final String message;

    ErrorCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
