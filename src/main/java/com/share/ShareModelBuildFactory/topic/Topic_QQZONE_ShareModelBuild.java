/*
 * Copies a topic straight into a QQZONE ShareModel with no added wording. The name becomes the
 * title and the intro becomes the text. The icon URL becomes the image, and the share URL becomes
 * the target.
 */
package com.share.ShareModelBuildFactory.topic;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.TopicDetail.Topic;

public class Topic_QQZONE_ShareModelBuild implements BuildShareModel<Topic> {

    @Override
    public ShareModel buildShareModelFromDomainModel(Topic domainModel) {
        final ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getName());
        shareModel.setText(domainModel.getIntro());
        shareModel.setImageUrl(domainModel.getIconUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
