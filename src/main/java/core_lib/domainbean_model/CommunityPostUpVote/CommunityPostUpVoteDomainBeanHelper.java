/*
 * Supplies the fixed path and HTTP method for the upvote call. Neither value reads the request
 * bean, so every upvote request uses the same endpoint.
 */
package core_lib.domainbean_model.CommunityPostUpVote;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class CommunityPostUpVoteDomainBeanHelper extends IDomainBeanHelper<CommunityPostUpVoteNetRequestBean, CommunityPostUpVoteNetRespondBean> {
    @Override
    public String specialUrlPath(CommunityPostUpVoteNetRequestBean requestDomainBean) {
        return "app/upvote";
    }

    @Override
    public String httpMethod(CommunityPostUpVoteNetRequestBean requestDomainBean) {
        return "POST";
    }
}
