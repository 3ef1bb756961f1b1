/*
 * Describes the login call: for any login request it supplies the fixed path segment "login" and
 * the HTTP method POST.
 */
package core_lib.domainbean_model.Login;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class LoginDomainBeanHelper extends IDomainBeanHelper<LoginNetRequestBean, LoginNetRespondBean> {
    @Override
    public String specialUrlPath(LoginNetRequestBean netRequestBean) {
        return "login";
    }

    @Override
    public String httpMethod(LoginNetRequestBean netRequestBean) {
        return "POST";
    }
}
