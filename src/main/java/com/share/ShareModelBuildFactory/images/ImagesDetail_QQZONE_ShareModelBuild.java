/*
 * Maps an ImagesPosts to a ShareModel made of the post's title, a fixed promotional text, the
 * cover image URL and the post's share URL.
 */
package com.share.ShareModelBuildFactory.images;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;

public class ImagesDetail_QQZONE_ShareModelBuild implements BuildShareModel<ImagesPosts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(ImagesPosts domainModel) {
        // A new ShareModel is built on each call, so results are never shared between calls; a
        // null domainModel throws NullPointerException at the first getter.
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getTitle());
        shareModel.setText("我在林星官方app里面找到的,还有好多~");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
