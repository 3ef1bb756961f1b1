package com.share.Private;

/**
 * 分享的场景.
 */
public enum ShareSceneEnum {

    /**
     * 帖子详情.
     */
    PostsDetail,

    /**
     * 话题详情.
     */
    TopicDetail,

    /**
     * 新闻详情.
     */
    NewsDetail,

    /**
     * 图片详情.
     */
    ImagesDetail,

    /**
     * 福利详情.
     */
    WelfareDetail,

    /**
     * 牌子.
     */
    Nameplate,

    /**
     * Js 分享.
     */
    JsShare,

    /**
     * 明星专题.
     */
    StarSubject,

    /**
     * 陪伴之心 APP 分享落地页.
     */
    PeiBanZhiXin,

    /**
     * 手环绑定成功.
     */
    BandBindSuccess
}
