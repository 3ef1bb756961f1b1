package com.share.Private;

/**
 * 分享的渠道.
 */
public enum ShareChannelEnum {

    /**
     * 微信好友.
     */
    WEIXIN,

    /**
     * 微信朋友圈.
     */
    WEIXIN_CIRCLE,

    /**
     * QQ好友.
     */
    QQ,

    /**
     * QQ空间.
     */
    QZONE,

    /**
     * 新浪微博.
     */
    SINA
}
