/*
 * Builds an invite ShareModel with a fixed title and text, no image, and the share URL taken from
 * the InvitationCodeShareModel.
 */
package com.share.ShareModelBuildFactory.invite;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Invite_QQZONE_ShareModelBuild implements BuildShareModel<InvitationCodeShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(InvitationCodeShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle("海浪送给你一份礼物");
        shareModel.setText("快去下载官方APP领取吧,可以偶遇林星哦~!");
        // Only the share URL is read from the domain model; a null domainModel throws
        // NullPointerException here.
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
