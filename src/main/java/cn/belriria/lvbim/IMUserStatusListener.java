package cn.belriria.lvbim;

/**
 * IM 用户状态变化.
 */
public interface IMUserStatusListener {
    /** 被其他终端踢下线 */
    void onForceOffline();

    /** 用户签名过期 */
    void onUserSigExpired();

    /** IM 登录失败 (错误码 6208 或 70001) */
    void onIMLoginFailedOf6208Or70001();
}
