/*
 * Sends both follow and unfollow requests to the fixed path communityuserfollow with POST. Only
 * the operationType parameter tells the two apart.
 */
package core_lib.domainbean_model.CommunityUserFollow;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class CommunityUserFollowDomainBeanHelper extends IDomainBeanHelper<CommunityUserFollowNetRequestBean, CommunityUserFollowNetRespondBean> {
    @Override
    public String specialUrlPath(CommunityUserFollowNetRequestBean netRequestBean) {
        return "communityuserfollow";
    }

    @Override
    public String httpMethod(CommunityUserFollowNetRequestBean netRequestBean) {
        return "POST";
    }
}
