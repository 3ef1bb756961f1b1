/*
 * Produces a nameplate ShareModel with the nickname in the title, the code number in the text, the
 * Bitmap image and the target URL.
 */
package com.share.ShareModelBuildFactory.nameplate;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Nameplate_QQ_ShareModelBuild implements BuildShareModel<NameplateShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(NameplateShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(domainModel.getNickname()+"的粉丝铭牌");
        // The code number is placed between a fixed prefix and suffix, so code 42 appears as 42 in
        // the middle of the sentence.
        shareModel.setText("这是我的粉丝铭牌, 编号是"+domainModel.getCodeNumber()+", 你也快来申请吧");
        shareModel.setImageBitmap(domainModel.getImage());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
