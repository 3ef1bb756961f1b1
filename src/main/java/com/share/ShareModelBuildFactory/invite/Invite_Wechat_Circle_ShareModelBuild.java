/*
 * Builds an invite ShareModel that puts the fixed message in the title, sets the text to one
 * space, and targets the share URL.
 */
package com.share.ShareModelBuildFactory.invite;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Invite_Wechat_Circle_ShareModelBuild implements BuildShareModel<InvitationCodeShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(InvitationCodeShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle("海浪送给你一份礼物,快去下载官方APP领取吧,可以偶遇林星哦~!");
        // A single space is set as text instead of leaving the field unset or empty.
        shareModel.setText(" ");
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
