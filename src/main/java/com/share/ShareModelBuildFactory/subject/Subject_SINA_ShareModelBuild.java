/*
 * Builds the SINA ShareModel for a star subject without setting a title. The subject title is
 * bracketed at the start of a single text line that carries fixed hashtags and mentions. The image
 * and target URLs pass through.
 */
package com.share.ShareModelBuildFactory.subject;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Subject_SINA_ShareModelBuild implements BuildShareModel<StarSubjectShareModel> {

    @Override
    public ShareModel buildShareModelFromDomainModel(StarSubjectShareModel domainModel) {
        final ShareModel shareModel = new ShareModel();
        shareModel.setText("【" + domainModel.getSubjectTitle() + "】#示例明星##示例明星APP#这些图片好漂亮, 感觉星星每天都那么帅~@示例明星粉丝社区 @ExampleStar");
        shareModel.setImageUrl(domainModel.getImageUrl());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
