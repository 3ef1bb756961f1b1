/*
 * Supplies fixed settings for updating the current user's profile: path segment updateuserinfo
 * sent with POST, whatever values the bean holds.
 */
package core_lib.domainbean_model.UpdateUserInfo;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class UpdateUserInfoDomainBeanHelper extends IDomainBeanHelper<UpdateUserInfoNetRequestBean, UpdateUserInfoNetRespondBean> {
    @Override
    public String specialUrlPath(UpdateUserInfoNetRequestBean netRequestBean) {
        return "updateuserinfo";
    }

    @Override
    public String httpMethod(UpdateUserInfoNetRequestBean netRequestBean) {
        return "POST";
    }
}
