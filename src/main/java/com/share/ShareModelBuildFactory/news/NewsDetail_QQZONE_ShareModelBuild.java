/*
 * Copies a news post's title, cover image URL and share URL into a new ShareModel, and uses a
 * single space as the body text.
 */
package com.share.ShareModelBuildFactory.news;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.NewsPosts;

public class NewsDetail_QQZONE_ShareModelBuild implements BuildShareModel<NewsPosts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(NewsPosts domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getTitle());
        // The body is a single space, not taken from the post, so this share carries no news text
        // of its own.
        shareModel.setText(" ");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
