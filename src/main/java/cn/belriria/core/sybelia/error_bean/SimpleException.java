/*
 * A checked exception that carries an error code and a message. The enum constructor copies both
 * from an ErrorCodeEnum constant.
 */
package cn.belriria.core.sybelia.error_bean;

/**
 * 带错误码的异常, 网络引擎把它转为 {@link ErrorBean}.
 */
@SuppressWarnings("serial")
public class SimpleException extends Exception {

    private final int code;
    private final String msg;

    public SimpleException(ErrorCodeEnum errorCodeEnum) {
        this(errorCodeEnum.getCode(), errorCodeEnum.getMessage());
    }

    public SimpleException(int code, String msg) {
        // Passing msg to super makes getMessage and getLocalizedMessage return the same text as
        // getMsg.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
