/*
 * Supplies fixed settings for recording that the current user passed the test: path segment
 * userpasstest sent with POST.
 */
package core_lib.domainbean_model.UserPassTest;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class UserPassTestDomainBeanHelper extends IDomainBeanHelper<UserPassTestNetRequestBean, UserPassTestNetRespondBean> {
    @Override
    public String specialUrlPath(UserPassTestNetRequestBean netRequestBean) {
        return "userpasstest";
    }

    @Override
    public String httpMethod(UserPassTestNetRequestBean netRequestBean) {
        return "POST";
    }
}
