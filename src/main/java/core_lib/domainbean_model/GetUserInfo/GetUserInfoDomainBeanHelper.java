/*
 * Routes the user info request to the fixed path getuserinfo using HTTP GET; the response is typed
 * as GetUserInfoNetRespondBean.
 */
package core_lib.domainbean_model.GetUserInfo;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class GetUserInfoDomainBeanHelper extends IDomainBeanHelper<GetUserInfoNetRequestBean, GetUserInfoNetRespondBean> {
    @Override
    public String specialUrlPath(GetUserInfoNetRequestBean netRequestBean) {
        return "getuserinfo";
    }

    @Override
    public String httpMethod(GetUserInfoNetRequestBean netRequestBean) {
        return "GET";
    }
}
