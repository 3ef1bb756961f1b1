/*
 * Maps a welfare activity detail to a ShareModel: the activity title, a fixed invitation text, the
 * first banner as image, and the response's share URL as target.
 */
package com.share.ShareModelBuildFactory.welfare;

import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;

import core_lib.domainbean_model.WelfareActivityDetail.WelfareActivityDetailNetRespondBean;

public class Welfare_Wechat_ShareModelBuild implements BuildShareModel<WelfareActivityDetailNetRespondBean> {

    @Override
    public ShareModel buildShareModelFromDomainModel(WelfareActivityDetailNetRespondBean param) {
        ShareModel shareModel = new ShareModel();

        shareModel.setTitle(param.getTitle());
        shareModel.setText("快和我一起参加把!");
        // Banners after the first are ignored; an empty or null list leaves the image unset.
        if (param.getBannerList() != null && param.getBannerList().size() > 0) {
            shareModel.setImageUrl(param.getBannerList().get(0));
        }
        shareModel.setTargetUrl(param.getShareUrl());

        return shareModel;
    }

}
