/*
 * Builds a text-only ShareModel for a post, with no title set, by branching on its topic type.
 * Normal posts get text made of a fixed bracketed heading (Star posts) or the topic name as a
 * hashtag, then fixed hashtags, the trimmed content and fixed mentions; when the album has images,
 * the first one's small URL is added. Audio posts get a fixed voice-message text, which names the
 * logged-in user for non-Star posts when one exists. The share URL is set after the switch.
 */
package com.share.ShareModelBuildFactory.posts;

import android.text.TextUtils;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

public class POSTS_SINA_ShareModelBuild implements BuildShareModel<Posts> {

    @Override
    public ShareModel buildShareModelFromDomainModel(Posts domainModel) {
        ShareModel shareModel = new ShareModel();

        // Topic types other than Normal and Audio match no case, so only the target URL gets set.
        switch (domainModel.getTopicType()) {
            case Normal:
                // Long content is cut to 80 characters for the weibo text
                String shareContent;
                // For example, 100 characters of content become the first 80 plus "...", 83
                // characters in all; content of exactly 80 characters stays whole.
                if (!TextUtils.isEmpty(domainModel.getContent()) && domainModel.getContent().length() > 80) {
                    shareContent = domainModel.getContent().substring(0, 80) + "...";
                } else {
                    // Null or empty content becomes an empty string, so the concatenations below
                    // never insert the word null.
                    if(TextUtils.isEmpty(domainModel.getContent())){
                        shareContent = "";
                    }else {
                        shareContent = domainModel.getContent();
                    }
                }

                // With at least one album image, the first image's small URL is set along with the
                // text.
                if (domainModel.getImageAlbumList().size() > 0) {
                    // Here shareContent is empty, so the text is the fixed prefix followed
                    // directly by the mentions.
                    if(TextUtils.isEmpty(domainModel.getContent())){
                        if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star) {
                            shareModel.setText("【林星辰的动态】#林星辰##林星辰APP#" + "@林星辰全球海浪社区" + "  @SampleStar");
                        } else {
                            shareModel.setText("#" + domainModel.getTopicName() + "##林星辰##林星辰APP#" + "@林星辰全球海浪社区" + "  @SampleStar");
                        }

                        shareModel.setImageUrl(domainModel.getImageAlbumList().get(0).getSmallImageUrl());
                    }else {
                        // Star posts use the bracketed fixed heading; all other posts use the
                        // topic name wrapped as a hashtag, with the trimmed content placed before
                        // the mentions.
                        if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star) {
                            shareModel.setText("【林星辰的动态】#林星辰##林星辰APP#" + shareContent + "@林星辰全球海浪社区" + "  @SampleStar");
                        } else {
                            shareModel.setText("#" + domainModel.getTopicName() + "##林星辰##林星辰APP#" + shareContent + "@林星辰全球海浪社区" + "  @SampleStar");
                        }

                        shareModel.setImageUrl(domainModel.getImageAlbumList().get(0).getSmallImageUrl());
                    }

                } else {
                    // With no album images only the text is set, built the same way and with no
                    // image URL.
                    if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star) {
                        shareModel.setText("【林星辰的动态】#林星辰##林星辰APP#" + shareContent + "@林星辰全球海浪社区" + "  @SampleStar");
                    } else {
                        shareModel.setText("#" + domainModel.getTopicName() + "##林星辰##林星辰APP#" + shareContent + "@林星辰全球海浪社区" + "  @SampleStar");
                    }
                }
                break;

            case Audio:
                // Star audio posts get a fixed text that names no user.
                if (domainModel.getPostsType() == GlobalConstant.PostsTypeEnum.Star) {
                    shareModel.setText("【林星辰的动态】#林星辰##林星辰APP#林星辰发给你一条语音，快去收听吧~@林星辰全球海浪社区" + "  @SampleStar");
                } else {
                    String text;
                    // The nickname comes from the latest login response; with no logged-in user, a
                    // nameless voice-message phrase is used in its place.
                    if (LoginManageSingleton.getInstance.isHasLoginUser()) {
                        text = "#" + domainModel.getTopicName() + "##林星辰##林星辰APP#" + LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getNickname() + "发给你一条语音，快去收听吧~@林星辰全球海浪社区" + "  @SampleStar";
                    } else {
                        text = "#" + domainModel.getTopicName() + "##林星辰##林星辰APP#" + "你有一条新语音消息，快去收听吧~@林星辰全球海浪社区" + "  @SampleStar";
                    }
                    shareModel.setText(text);
                }

                break;
        }

        // This runs after the switch, so every topic type, including unmatched ones, carries the
        // share URL.
        shareModel.setTargetUrl(domainModel.getShareUrl());

        return shareModel;
    }
}
