/*
 * Host-app contract passed to BelriRiaLVBIMSDK.init for reading the current user's profile and
 * login state.
 */
package cn.belriria.lvbim;

/**
 * IM SDK 从宿主App读取当前登录用户的信息.
 */
public interface IUserInfo {
    boolean isHasLoginUser();

    String getUserId();

    int getVipLevel();

    String getNickname();

    String getUserIconUrl();

    int getLevel();

    boolean isGoodCodeNumber();

    String getXiaoWeiBa();

    boolean isTargetUserLogin(String targetUserId);
}
