/*
 * Maps an ImagesPosts to a ShareModel with the post's title, a fixed promotional text, the cover
 * image URL and the share URL.
 */
package com.share.ShareModelBuildFactory.images;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;

public class ImagesDetail_Wechat_ShareModelBuild implements BuildShareModel<ImagesPosts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(ImagesPosts domainModel) {
        // Each call returns a new ShareModel; a null domainModel throws NullPointerException when
        // getTitle is called.
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getTitle());
        shareModel.setText("我在林星官方app里面找到的,还有好多~");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
