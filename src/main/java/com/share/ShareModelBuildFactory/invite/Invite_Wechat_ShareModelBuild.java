/*
 * Produces an invite ShareModel with a fixed title and text, no image, and the share URL taken
 * from the InvitationCodeShareModel.
 */
package com.share.ShareModelBuildFactory.invite;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Invite_Wechat_ShareModelBuild implements BuildShareModel<InvitationCodeShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(InvitationCodeShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle("海浪送给你一份礼物");
        shareModel.setText("快去下载官方APP领取吧,可以偶遇林星哦~!");
        // Only the share URL comes from the domain model; a null domainModel throws
        // NullPointerException when getShareUrl is called.
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
