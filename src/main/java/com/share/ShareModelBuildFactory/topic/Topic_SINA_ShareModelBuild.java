/*
 * Builds the SINA ShareModel for a topic with no title, only a text line. The text wraps the topic
 * name in hash signs, follows it with the intro, and appends fixed hashtags and mentions. The icon
 * URL and share URL are copied after the switch.
 */
package com.share.ShareModelBuildFactory.topic;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.TopicDetail.Topic;

public class Topic_SINA_ShareModelBuild implements BuildShareModel<Topic> {

    @Override
    public ShareModel buildShareModelFromDomainModel(Topic domainModel) {
        final ShareModel shareModel = new ShareModel();
        // Normal and Audio differ only by the extra spaces before the second mention. With no
        // default case, any other type leaves the text unset.
        switch (domainModel.getType()) {
            case Normal: {
                shareModel.setText("#" + domainModel.getName() + "#" + domainModel.getIntro() + "#示例明星##示例明星APP#@示例明星粉丝社区@ExampleStar");
                break;
            }
            case Audio: {
                shareModel.setText("#" + domainModel.getName() + "#" + domainModel.getIntro() + "#示例明星##示例明星APP#@示例明星粉丝社区  @ExampleStar");
                break;
            }
        }
        shareModel.setImageUrl(domainModel.getIconUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
