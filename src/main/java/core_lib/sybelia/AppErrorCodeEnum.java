/*
 * Maps the server's numeric status codes to fixed user-facing messages; each constant carries its
 * code and text, read back through getCode and getMessage.
 */
package core_lib.sybelia;

/**
 * 和服务器约定好的错误码 (服务器返回的 status).
 */
public enum AppErrorCodeEnum {
    /** 请求成功 */
    Server_Custom_Error_Success(1, "请求成功."),
    /** 用户token无效, 需要重新登录 */
    Server_Custom_Error_TokenInvalid(300011, "用户token无效, 请重新登录."),
    /** 帖子已经被删除 */
    Server_Custom_Error_PostsHasBeenDelete(300012, "帖子已经被删除."),
    /** 余额(道具)不足 */
    Server_Custom_Error_NotEnoughMoney(300013, "余额不足.");

    private final int code;
    private final String message;

    /**
     * Code and message are set once per constant when the enum loads and are final afterwards.
     */
    AppErrorCodeEnum(int code, String message) {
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
