/*
 * Builds a text-only ShareModel in which hashtags come first, then the nickname, fixed phrase and
 * hint text, then the mentions; the bitmap and the target URL are added too.
 */
package com.share.ShareModelBuildFactory.peibanzhixin;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

public class PeiBanZhiXin_SINA_ShareModelBuild implements BuildShareModel<PeiBanZhiXinShareModel> {
    @Override
    public ShareModel buildShareModelFromDomainModel(PeiBanZhiXinShareModel domainModel) {
        ShareModel shareModel = new ShareModel();
        // No title is set, and no space separates the hint text from the first mention, so a hint
        // ending in B runs straight into "@".
        shareModel.setText("#与星星的心电感应##林星辰##林星辰APP#" + domainModel.getNickname() + " 今日感应结果为 " + domainModel.getHintText() + "@林星辰全球海浪社区@SampleStar");
        shareModel.setImageBitmap(domainModel.getImage());
        shareModel.setTargetUrl(domainModel.getTargetUrl());
        return shareModel;
    }
}
