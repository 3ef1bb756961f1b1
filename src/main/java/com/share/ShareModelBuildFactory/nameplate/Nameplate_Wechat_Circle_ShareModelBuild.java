/*
 * Builds a nameplate ShareModel that puts the full message in the title, uses whitespace as the
 * text, and carries the Bitmap and target URL.
 */
package com.share.ShareModelBuildFactory.nameplate;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Nameplate_Wechat_Circle_ShareModelBuild implements BuildShareModel<NameplateShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(NameplateShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        // The title joins the bracketed nickname, a fixed phrase and the code number into one
        // sentence.
        shareModel.setTitle("【"+domainModel.getNickname()+"的粉丝铭牌】, 这是我的粉丝铭牌, 编号是"+domainModel.getCodeNumber()+", 你也快来申请吧");
        // Text is set to two spaces instead of being left unset or empty.
        shareModel.setText("  ");
        shareModel.setImageBitmap(domainModel.getImage());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
