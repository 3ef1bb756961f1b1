/*
 * Sends the claim-reward request with POST to the fixed path receivereward. The reward type and id
 * do not affect the path.
 */
package core_lib.domainbean_model.ReceiveReward;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class ReceiveRewardDomainBeanHelper extends IDomainBeanHelper<ReceiveRewardNetRequestBean, ReceiveRewardNetRespondBean> {
    @Override
    public String specialUrlPath(ReceiveRewardNetRequestBean netRequestBean) {
        return "receivereward";
    }

    @Override
    public String httpMethod(ReceiveRewardNetRequestBean netRequestBean) {
        return "POST";
    }
}
