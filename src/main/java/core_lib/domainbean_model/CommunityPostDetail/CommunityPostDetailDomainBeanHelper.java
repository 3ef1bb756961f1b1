/*
 * Sends a new-model post detail request to the fixed path communitypostdetail with GET. The post
 * id goes as a parameter, not in the path.
 */
package core_lib.domainbean_model.CommunityPostDetail;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class CommunityPostDetailDomainBeanHelper extends IDomainBeanHelper<CommunityPostDetailNetRequestBean, CommunityPostDetailNetRespondBean> {
    @Override
    public String specialUrlPath(CommunityPostDetailNetRequestBean netRequestBean) {
        return "communitypostdetail";
    }

    @Override
    public String httpMethod(CommunityPostDetailNetRequestBean netRequestBean) {
        return "GET";
    }
}
