/*
 * Binds check-in to path "signin", sent with POST. The request carries no fields, and the reply is
 * read as SigninNetRespondBean.
 */
package core_lib.domainbean_model.Signin;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class SigninDomainBeanHelper extends IDomainBeanHelper<SigninNetRequestBean, SigninNetRespondBean> {
    @Override
    public String specialUrlPath(SigninNetRequestBean netRequestBean) {
        return "signin";
    }

    @Override
    public String httpMethod(SigninNetRequestBean netRequestBean) {
        return "POST";
    }
}
