/*
 * Builds a ShareModel with a fixed title and a body that joins the nickname and hint text around a
 * fixed phrase, then adds the bitmap and the target URL.
 */
package com.share.ShareModelBuildFactory.peibanzhixin;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class PeiBanZhiXin_Wechat_ShareModelBuild implements BuildShareModel<PeiBanZhiXinShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(PeiBanZhiXinShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle("与星星的心电感应");
        // The phrase literal carries its own space on each side; nickname A and hint B give "A", a
        // space, the phrase, a space, then "B".
        shareModel.setText(domainModel.getNickname() + " 今日感应结果为 " + domainModel.getHintText());
        shareModel.setImageBitmap(domainModel.getImage());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
