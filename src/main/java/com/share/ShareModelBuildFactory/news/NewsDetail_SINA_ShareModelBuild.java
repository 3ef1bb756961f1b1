/*
 * Builds a ShareModel for a news post as text only: the title sits in brackets ahead of fixed
 * hashtag and mention text, with the cover image URL and share URL added.
 */
package com.share.ShareModelBuildFactory.news;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.PostsList.posts_type.NewsPosts;

public class NewsDetail_SINA_ShareModelBuild implements BuildShareModel<NewsPosts> {
    @Override
    public ShareModel buildShareModelFromDomainModel(NewsPosts domainModel) {
        ShareModel shareModel = new ShareModel();
        // No title is set, so all wording lives in the text; for example, a post titled X gives
        // text beginning 【X】 and then the fixed tags.
        shareModel.setText("【"+ domainModel.getTitle() + "】#林星辰##林星辰APP#@林星辰全球海浪社区   @SampleStar");
        shareModel.setImageUrl(domainModel.getCoverImageUrl());
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
