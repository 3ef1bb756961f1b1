/*
 * Turns a post into the ShareModel for WeChat Circle sharing, putting all readable wording in the
 * title. The post's topic type picks the Normal or Audio layout, and a star post gets a fixed
 * label in place of the topic name. The share URL is attached last, whichever branch ran.
 */
package com.share.ShareModelBuildFactory.posts;

import android.text.TextUtils;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

/**
 * 关于帖子的微信朋友圈分享
 */
public class POSTS_Wechat_Circle_ShareModelBuild implements BuildShareModel<Posts> {

    @Override
    public ShareModel buildShareModelFromDomainModel(Posts domainModel) {
        final ShareModel shareModel = new ShareModel();
        // There is no default case, so a topic type other than Normal or Audio leaves the title,
        // text and image unset.
        switch (domainModel.getTopicType()) {
            case Normal:
                if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star){
                    // Null or empty content adds nothing, so the title is just the bracketed
                    // label; with content "abc" the title is the label followed by "abc".
                    shareModel.setTitle("【示例明星的动态】" + (TextUtils.isEmpty(domainModel.getContent()) ? "" : domainModel.getContent()));
                }else {
                    shareModel.setTitle("【" + domainModel.getTopicName() + "】" + (TextUtils.isEmpty(domainModel.getContent()) ? "" : domainModel.getContent()));
                }
                // The text is a single space rather than empty, because all the wording is already
                // in the title.
                shareModel.setText(" ");
                // Only the first album entry's small image is shared; an empty album leaves the
                // image unset.
                if (domainModel.getImageAlbumList().size() > 0) {
                    shareModel.setImageUrl(domainModel.getImageAlbumList().get(0).getSmallImageUrl());
                }
                break;
            case Audio:
                if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star){
                    shareModel.setTitle("示例明星发给你一条语音，赶快去示例明星APP收听吧");
                }else {
                    // The nickname leads the sentence only when a user is logged in; otherwise the
                    // sentence starts without a name.
                    final String levelName = LoginManageSingleton.getInstance.isHasLoginUser() ?
                            (LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getNickname() + "发给你一条语音, 请在示例明星App内收听") :
                            "发给你一条语音, 请在示例明星App内收听";
                    shareModel.setTitle("【" + domainModel.getTopicName() + "】" + levelName);
                }
                shareModel.setText(" ");
                shareModel.setImageUrl(null);
                break;
        }
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
