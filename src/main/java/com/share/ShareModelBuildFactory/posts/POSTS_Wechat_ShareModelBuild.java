/*
 * Turns a post into the ShareModel for WeChat chat sharing, with the topic name or a fixed star
 * label as the title and the wording in the text. The topic type selects the Normal or Audio
 * branch, and the post type picks star or regular wording. The share URL is set after either
 * branch.
 */
package com.share.ShareModelBuildFactory.posts;

import android.text.TextUtils;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

public class POSTS_Wechat_ShareModelBuild implements BuildShareModel<Posts> {

    @Override
    public ShareModel buildShareModelFromDomainModel(Posts domainModel) {
        final ShareModel shareModel = new ShareModel();
        switch (domainModel.getTopicType()) {
            case Normal:
                if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star){
                    shareModel.setTitle("示例明星的动态");
                    // A single-space placeholder, replaced below whenever the post has non-empty
                    // content.
                    shareModel.setText(" ");
                }else {
                    shareModel.setTitle(domainModel.getTopicName());
                    shareModel.setText(" ");
                }
                if (!TextUtils.isEmpty(domainModel.getContent())) {
                    shareModel.setText(domainModel.getContent());
                }
                // Only the first album entry's small image is shared; an empty album leaves the
                // image unset.
                if (domainModel.getImageAlbumList().size() > 0) {
                    shareModel.setImageUrl(domainModel.getImageAlbumList().get(0).getSmallImageUrl());
                }
                break;
            case Audio: {
                if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star){
                    shareModel.setTitle("示例明星的动态");
                    shareModel.setText("示例明星发给你一条语音, 赶快去示例明星APP收听把");
                }else {
                    shareModel.setTitle(domainModel.getTopicName());
                    // The logged-in user's nickname starts the sentence only when one exists;
                    // otherwise the sentence has no name.
                    final String levelName = LoginManageSingleton.getInstance.isHasLoginUser() ?
                            (LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getNickname() + "发给你一条语音, 请在示例明星App内收听") :
                            "发给你一条语音, 请在示例明星App内收听";
                    shareModel.setText(levelName);
                    // Only this regular-audio path clears the image; the star audio path never
                    // calls setImageUrl.
                    shareModel.setImageUrl(null);
                }
                break;
            }
        }
        // Runs for every topic type, including one that no case handles.
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
