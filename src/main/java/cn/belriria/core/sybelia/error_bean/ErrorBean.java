/*
 * An immutable pair of error code and message, handed to onFailure callbacks such as those in
 * BelriRiaADSDK. toString prints both, for example ErrorBean{code=-1006, msg='...'}.
 */
package cn.belriria.core.sybelia.error_bean;

/**
 * 一次失败的请求: 错误码和错误信息.
 */
public class ErrorBean {

    private final int code;
    private final String msg;

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
