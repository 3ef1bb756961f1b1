package cn.belriria.share.share_sdk;

/**
 * 分享内容 (服务器随帖子下发的分享信息 shareInfo 的一项).
 */
public class ShareModel {
}
