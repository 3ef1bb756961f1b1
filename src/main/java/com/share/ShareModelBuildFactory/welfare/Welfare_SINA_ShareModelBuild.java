/*
 * Builds a ShareModel with no title set; instead the activity title goes, in brackets, into a
 * fixed promotional text with hashtags and mentions, together with the first banner image and the
 * share URL.
 */
package com.share.ShareModelBuildFactory.welfare;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.WelfareActivityDetail.WelfareActivityDetailNetRespondBean;

public class Welfare_SINA_ShareModelBuild implements BuildShareModel<WelfareActivityDetailNetRespondBean> {

    @Override
    public ShareModel buildShareModelFromDomainModel(
            WelfareActivityDetailNetRespondBean param) {
        ShareModel shareModel = new ShareModel();

        shareModel.setText("【" + param.getTitle() + "】#林小星##林小星APP#嘿~这些都是给粉丝的福利,快和我一起参加把!@林小星粉丝社区@ExampleUser");
        // The image is set only when at least one banner exists; otherwise the model carries text
        // and link alone.
        if (param.getBannerList() != null && param.getBannerList().size() > 0) {
            shareModel.setImageUrl(param.getBannerList().get(0));
        }
        shareModel.setTargetUrl(param.getShareUrl());

        return shareModel;
    }

}
