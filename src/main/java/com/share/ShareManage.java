/*
 * Turns a domain model into a ShareModel and passes it to the sharing SDK, or copies its link to
 * the clipboard. The share scene picks a set of five builders, and the channel's ordinal picks one
 * of them. The enum's single constant holds one UMShareSDK instance, which every share call uses.
 */
package com.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.share.Private.BuildShareModel;
import com.share.Private.IShare;
import com.share.Private.ShareChannelEnum;
import com.share.Private.ShareModel;
import com.share.Private.ShareSceneEnum;
import com.share.ShareModelBuildFactory.images.*;
import com.share.ShareModelBuildFactory.nameplate.*;
import com.share.ShareModelBuildFactory.news.*;
import com.share.ShareModelBuildFactory.peibanzhixin.*;
import com.share.ShareModelBuildFactory.posts.*;
import com.share.ShareModelBuildFactory.subject.*;
import com.share.ShareModelBuildFactory.topic.*;
import com.share.ShareModelBuildFactory.welfare.*;
import com.share.ShareSDK.UMShareSDK;

/**
 * 分享管理: 根据分享场景和渠道, 选出对应的 ShareModel 构造器, 把领域模型构造成 ShareModel 再分享出去.
 */
public enum ShareManage {
    /**
     * The single enum constant acts as the process-wide instance.
     */
    getInstance;

    /**
     * Every share in the process goes through this one IShare instance.
     */
    private final IShare share = new UMShareSDK();

    /**
     * 分享.
     *
     * @param domainModel 分享场景对应的领域模型 (例如 PostsDetail 是 Posts, StarSubject 是 StarSubjectShareModel).
     */
    public void share(Activity activity, ShareSceneEnum shareScene, ShareChannelEnum shareChannel, Object domainModel) {
        // The model is built first, so a scene with no builders throws before the SDK is called.
        share.share(activity, shareChannel, buildShareModel(shareScene, shareChannel, domainModel));
    }

    /**
     * 复制分享链接到剪切板.
     *
     * @return 复制的链接; 为空表示没有可复制的链接.
     */
    public String copyLink(Activity activity, ShareSceneEnum shareScene, Object domainModel) {
        // 各渠道的分享链接相同.
        String targetUrl = buildShareModel(shareScene, ShareChannelEnum.WEIXIN, domainModel).getTargetUrl();
        // The clipboard is left untouched when the link is null or empty.
        if (!TextUtils.isEmpty(targetUrl)) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, targetUrl));
        }
        // The link is returned even when it is null or empty, so callers can tell that nothing was
        // copied.
        return targetUrl;
    }

    @SuppressWarnings("unchecked")
    private ShareModel buildShareModel(ShareSceneEnum shareScene, ShareChannelEnum shareChannel, Object domainModel) {
        // 数组下标和 ShareChannelEnum 的顺序一致: WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
        BuildShareModel[] builders;
        // A new builder array is made on every call. The builders keep no state between shares.
        switch (shareScene) {
            case PostsDetail:
                builders = new BuildShareModel[]{new POSTS_Wechat_ShareModelBuild(), new POSTS_Wechat_Circle_ShareModelBuild(), new POSTS_QQ_ShareModelBuild(), new POSTS_QZONE_ShareModelBuild(), new POSTS_SINA_ShareModelBuild()};
                break;
            case TopicDetail:
                builders = new BuildShareModel[]{new Topic_Wechat_ShareModelBuild(), new Topic_Wechat_Circle_ShareModelBuild(), new Topic_QQ_ShareModelBuild(), new Topic_QQZONE_ShareModelBuild(), new Topic_SINA_ShareModelBuild()};
                break;
            case NewsDetail:
                builders = new BuildShareModel[]{new NewsDetail_Wechat_ShareModelBuild(), new NewsDetail_Wechat_Circle_ShareModelBuild(), new NewsDetail_QQ_ShareModelBuild(), new NewsDetail_QQZONE_ShareModelBuild(), new NewsDetail_SINA_ShareModelBuild()};
                break;
            case ImagesDetail:
                builders = new BuildShareModel[]{new ImagesDetail_Wechat_ShareModelBuild(), new ImagesDetail_Wechat_Circle_ShareModelBuild(), new ImagesDetail_QQ_ShareModelBuild(), new ImagesDetail_QQZONE_ShareModelBuild(), new ImagesDetail_SINA_ShareModelBuild()};
                break;
            case WelfareDetail:
                builders = new BuildShareModel[]{new Welfare_Wechat_ShareModelBuild(), new Welfare_Wechat_Circle_ShareModelBuild(), new Welfare_QQ_ShareModelBuild(), new Welfare_QQZONE_ShareModelBuild(), new Welfare_SINA_ShareModelBuild()};
                break;
            case Nameplate:
                builders = new BuildShareModel[]{new Nameplate_Wechat_ShareModelBuild(), new Nameplate_Wechat_Circle_ShareModelBuild(), new Nameplate_QQ_ShareModelBuild(), new Nameplate_QQZONE_ShareModelBuild(), new Nameplate_SINA_ShareModelBuild()};
                break;
            case StarSubject:
                builders = new BuildShareModel[]{new Subject_Wechat_ShareModelBuild(), new Subject_Wechat_Circle_ShareModelBuild(), new Subject_QQ_ShareModelBuild(), new Subject_QQZONE_ShareModelBuild(), new Subject_SINA_ShareModelBuild()};
                break;
            case PeiBanZhiXin:
                builders = new BuildShareModel[]{new PeiBanZhiXin_Wechat_ShareModelBuild(), new PeiBanZhiXin_Wechat_Circle_ShareModelBuild(), new PeiBanZhiXin_QQ_ShareModelBuild(), new PeiBanZhiXin_QQZONE_ShareModelBuild(), new PeiBanZhiXin_SINA_ShareModelBuild()};
                break;
            // Scenes added to ShareSceneEnum without a case here end up in this branch.
            default:
                throw new IllegalArgumentException("分享场景 " + shareScene + " 没有对应的 ShareModel 构造器.");
        }
        // The channel's ordinal is used as the array index. For example, QZONE has ordinal 3 and
        // so selects the fourth builder. Reordering ShareChannelEnum, or adding a channel without
        // adding a builder to every array, picks the wrong builder or goes out of bounds.
        return builders[shareChannel.ordinal()].buildShareModelFromDomainModel(domainModel);
    }
}
