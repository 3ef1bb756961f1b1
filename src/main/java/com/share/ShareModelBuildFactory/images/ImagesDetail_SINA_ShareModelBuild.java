/*
 * Maps an ImagesPosts to a ShareModel that puts the whole message in the text and sets no title,
 * plus the cover image URL and share URL.
 */
package com.share.ShareModelBuildFactory.images;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;

public class ImagesDetail_SINA_ShareModelBuild implements BuildShareModel<ImagesPosts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(ImagesPosts domainModel) {
        ShareModel shareModel = new ShareModel();
        // The post title is wrapped in 【】 ahead of a fixed suffix, so a title of X gives text
        // starting with 【X】; a null title becomes 【null】.
        shareModel.setText("【" + domainModel.getTitle() + "】这个林星的图集不错呦~@示例星球粉丝团  ");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
