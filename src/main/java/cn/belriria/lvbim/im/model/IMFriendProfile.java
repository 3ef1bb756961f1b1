package cn.belriria.lvbim.im.model;

/**
 * IM 好友资料.
 */
public class IMFriendProfile {
    /** IM 未提供用户头像时本地默认的头像资源 */
    public static int DefaultAvatarRes;
}
