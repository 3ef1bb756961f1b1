/*
 * Builds a ShareModel from an ImagesPosts whose title holds the message, with a whitespace-only
 * text, the cover image URL and share URL.
 */
package com.share.ShareModelBuildFactory.images;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;

public class ImagesDetail_Wechat_Circle_ShareModelBuild implements BuildShareModel<ImagesPosts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(ImagesPosts domainModel) {
        ShareModel shareModel = new ShareModel();
        // The post title is bracketed as 【X】 and followed by a fixed phrase, so the title field
        // carries the full message.
        shareModel.setTitle("【" + domainModel.getTitle() + "】这组图不错吧~");
        // Text is set to two spaces instead of being left unset or empty.
        shareModel.setText("  ");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
