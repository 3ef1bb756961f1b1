/*
 * Builds a ShareModel for a post by branching on its topic type. Normal posts get a fixed title if
 * they are Star posts or the topic name if not, their content as text when it is non-empty, and
 * the first album image's small URL. Audio posts get a fixed text telling the reader a voice
 * message was sent; for non-Star posts that text names the logged-in user when one exists, read
 * from LoginManageSingleton. The share URL is set after the switch.
 */
package com.share.ShareModelBuildFactory.posts;

import android.text.TextUtils;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

public class POSTS_QQ_ShareModelBuild implements BuildShareModel<Posts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(Posts domainModel) {
        ShareModel shareModel = new ShareModel();
        // Topic types other than Normal and Audio match no case, so only the target URL gets set.
        switch (domainModel.getTopicType()) {
            case Normal:
                if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star) {
                    shareModel.setTitle("林星辰的动态");
                    // This space placeholder stays only when the content check below finds null or
                    // empty content.
                    shareModel.setText(" ");
                } else {
                    shareModel.setTitle(domainModel.getTopicName());
                    shareModel.setText(" ");
                }

                if(!TextUtils.isEmpty(domainModel.getContent())){
                    shareModel.setText(domainModel.getContent());
                }

                // Only the first album image is used; with an empty list no image URL is set.
                if (domainModel.getImageAlbumList().size() > 0) {
                    shareModel.setImageUrl(domainModel.getImageAlbumList().get(0).getSmallImageUrl());
                }

                break;

            case Audio:
                if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star) {
                    shareModel.setTitle("林星辰的动态");
                    // Star audio posts keep a fixed text and set no image URL.
                    shareModel.setText("林星辰发给你一条语音, 赶快去林星辰APP收听把");
                } else {
                    shareModel.setTitle(domainModel.getTopicName());
                    String title;
                    // The nickname comes from the latest login response; with no logged-in user
                    // the text starts without a name.
                    if (LoginManageSingleton.getInstance.isHasLoginUser()) {
                        title = LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getNickname() + "发给你一条语音, 请在林星辰App内收听";
                    } else {
                        title = "发给你一条语音, 请在林星辰App内收听";
                    }
                    shareModel.setText(title);
                    // The image URL is cleared explicitly for non-Star audio posts.
                    shareModel.setImageUrl(null);
                }

                break;
        }

        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
