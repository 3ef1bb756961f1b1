/*
 * Builds the WeChat Circle ShareModel for a star subject by packing the bracketed subject title
 * and a fixed promotional sentence into the title. The text is a single space, and the image and
 * target URLs pass through unchanged.
 */
package com.share.ShareModelBuildFactory.subject;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Subject_Wechat_Circle_ShareModelBuild implements BuildShareModel<StarSubjectShareModel> {

    @Override
    public ShareModel buildShareModelFromDomainModel(StarSubjectShareModel domainModel) {
        final ShareModel shareModel = new ShareModel();
        shareModel.setTitle("【" + domainModel.getSubjectTitle() + "】这是我在示例明星官方APP里收的鲜桃，里面还有好多~");
        shareModel.setText(" ");
        shareModel.setImageUrl(domainModel.getImageUrl());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
