/*
 * Builds a nameplate ShareModel that puts the whole message in the text and sets no title, along
 * with the Bitmap image and the target URL.
 */
package com.share.ShareModelBuildFactory.nameplate;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

//image_text
public class Nameplate_SINA_ShareModelBuild implements BuildShareModel<NameplateShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(NameplateShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        // The nickname goes inside 【】 at the start and the code number further on, so nickname N
        // and code 7 give text starting 【N and containing 7.
        shareModel.setText("【"+domainModel.getNickname()+"的海浪铭牌】 #林星##林星APP#终于是一个合格的小海浪啦！粉丝编号是"+domainModel.getCodeNumber()+", 你也快来申请吧@示例星球粉丝团@ExampleStar");
        shareModel.setImageBitmap(domainModel.getImage());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
