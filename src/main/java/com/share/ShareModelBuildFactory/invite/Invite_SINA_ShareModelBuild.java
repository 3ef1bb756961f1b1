/*
 * Builds an invite ShareModel that puts one fixed message in the text, sets no title or image, and
 * targets the model's share URL.
 */
package com.share.ShareModelBuildFactory.invite;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Invite_SINA_ShareModelBuild implements BuildShareModel<InvitationCodeShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(InvitationCodeShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        // The whole message, including its hashtags and mentions, is a single fixed string in the
        // text field.
        shareModel.setText("【海浪送给你一份礼物】#林星##林星APP#快去下载官方APP领取吧,可以偶遇林星哦~!@示例星球粉丝团@ExampleStar  ");
        shareModel.setTargetUrl(domainModel.getShareUrl());
        return shareModel;
    }
}
