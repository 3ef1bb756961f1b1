/*
 * Maps a star subject onto a WeChat ShareModel. The subject title becomes the title and a fixed
 * promotional sentence becomes the text. The image and target URLs pass through unchanged.
 */
package com.share.ShareModelBuildFactory.subject;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Subject_Wechat_ShareModelBuild implements BuildShareModel<StarSubjectShareModel> {

    @Override
    public ShareModel buildShareModelFromDomainModel(StarSubjectShareModel domainModel) {
        final ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getSubjectTitle());
        shareModel.setText("这是我在示例明星官方APP里收的鲜桃，里面还有好多~");
        shareModel.setImageUrl(domainModel.getImageUrl());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
