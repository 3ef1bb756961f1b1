/*
 * Builds a nameplate ShareModel whose title and text embed the nickname and code number, carrying
 * the Bitmap image and the target URL.
 */
package com.share.ShareModelBuildFactory.nameplate;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class Nameplate_QQZONE_ShareModelBuild implements BuildShareModel<NameplateShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(NameplateShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        // For nickname N the title is N followed by a fixed suffix; a null nickname yields null
        // followed by that suffix.
        shareModel.setTitle(domainModel.getNickname()+"的粉丝铭牌");
        shareModel.setText("这是我的粉丝铭牌, 编号是"+domainModel.getCodeNumber()+", 你也快来申请吧");
        // The image is passed as a Bitmap through setImageBitmap, not as a URL.
        shareModel.setImageBitmap(domainModel.getImage());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
