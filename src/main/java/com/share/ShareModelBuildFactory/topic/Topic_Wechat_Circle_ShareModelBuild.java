/*
 * Builds the WeChat Circle ShareModel for a topic by putting the bracketed name and the intro
 * together in the title. The text is a single space, and the icon and share URLs pass through
 * unchanged.
 */
package com.share.ShareModelBuildFactory.topic;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.TopicDetail.Topic;

public class Topic_Wechat_Circle_ShareModelBuild implements BuildShareModel<Topic> {

    @Override
    public ShareModel buildShareModelFromDomainModel(Topic domainModel) {
        final ShareModel shareModel = new ShareModel();
        shareModel.setTitle("【" + domainModel.getName() + "】" + domainModel.getIntro());
        shareModel.setText(" ");
        shareModel.setImageUrl(domainModel.getIconUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
