/*
 * Supplies fixed settings for setting the user center background: path segment usercenterbg sent
 * with POST; the request bean carries no fields.
 */
package core_lib.domainbean_model.UserCenterBg;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class UserCenterBgDomainBeanHelper extends IDomainBeanHelper<UserCenterBgNetRequestBean, UserCenterBgNetRespondBean> {
    @Override
    public String specialUrlPath(UserCenterBgNetRequestBean netRequestBean) {
        return "usercenterbg";
    }

    @Override
    public String httpMethod(UserCenterBgNetRequestBean netRequestBean) {
        return "POST";
    }
}
