/*
 * Holds fixed Weibo mention and hashtag strings as static constants for building share text.
 */
package com.share.Private;

/**
 * 分享的常量.
 */
public final class ShareConstant {

    // 官方微博
    public static final String OFFICIAL_WEIBO = "@示例明星官方社区";

    // 新浪分享的文本内容的固定话题.
    public static final String OFFICIAL_WEIBO_TOPIC = "#示例明星#";

    // 新浪微博的 APP 名
    public static final String APP_NAME = "#示例明星APP#";

    // 明星本人的微博
    public static final String HZT_WEIBO = "@ExampleStar";

    /**
     * Throws on every call, even through reflection, so no instance is ever created.
     */
    private ShareConstant() {
        throw new AssertionError("这个是一个常量类, 不能创建实例对象.");
    }
}
