/*
 * Routes the request to join a welfare activity to the fixed path participatewelfareactivity with
 * POST. Neither method reads the bean, so every activity uses the same path.
 */
package core_lib.domainbean_model.ParticipateWelfareActivity;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class ParticipateWelfareActivityDomainBeanHelper extends IDomainBeanHelper<ParticipateWelfareActivityNetRequestBean, ParticipateWelfareActivityNetRespondBean> {
    @Override
    public String specialUrlPath(ParticipateWelfareActivityNetRequestBean netRequestBean) {
        return "participatewelfareactivity";
    }

    @Override
    public String httpMethod(ParticipateWelfareActivityNetRequestBean netRequestBean) {
        return "POST";
    }
}
