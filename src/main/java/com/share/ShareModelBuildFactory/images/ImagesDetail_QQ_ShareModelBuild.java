/*
 * Builds a ShareModel from an ImagesPosts using its title, a fixed promotional text, its cover
 * image URL and its share URL.
 */
package com.share.ShareModelBuildFactory.images;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;

public class ImagesDetail_QQ_ShareModelBuild implements BuildShareModel<ImagesPosts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(ImagesPosts domainModel) {
        // A new instance is made per call; a null domainModel fails with NullPointerException on
        // getTitle before anything is returned.
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getTitle());
        shareModel.setText("我在林星官方app里面找到的,还有好多~");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
