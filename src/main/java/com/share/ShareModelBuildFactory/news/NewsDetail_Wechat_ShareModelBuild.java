/*
 * Copies a news post's title, cover image URL and share URL into a new ShareModel, and uses two
 * spaces as the body text.
 */
package com.share.ShareModelBuildFactory.news;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.NewsPosts;

public class NewsDetail_Wechat_ShareModelBuild implements BuildShareModel<NewsPosts> {

    @Override
    public ShareModel buildShareModelFromDomainModel(NewsPosts domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getTitle());
        // Two spaces here, where the other news builders put one; the post supplies no body text.
        shareModel.setText("  ");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
