/*
 * Builds a ShareModel whose title carries the whole message, a bracketed fixed heading then the
 * nickname, phrase and hint, with a space as text, the bitmap and the target URL.
 */
package com.share.ShareModelBuildFactory.peibanzhixin;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class PeiBanZhiXin_Wechat_Circle_ShareModelBuild implements BuildShareModel<PeiBanZhiXinShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(PeiBanZhiXinShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setText(" ");
        // Unlike the other PeiBanZhiXin builders, the nickname and hint go into the title rather
        // than the text, and the body is left as a single space.
        shareModel.setTitle("【与星星的心电感应】" + domainModel.getNickname() + " 今日感应结果为 " + domainModel.getHintText());
        shareModel.setImageBitmap(domainModel.getImage());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
