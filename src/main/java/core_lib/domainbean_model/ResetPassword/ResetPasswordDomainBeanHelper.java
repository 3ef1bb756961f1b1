/*
 * Maps a password-reset request to the server path "resetpassword", sent with POST. The request
 * bean supplies the fields, and the response bean carries no data.
 */
package core_lib.domainbean_model.ResetPassword;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class ResetPasswordDomainBeanHelper extends IDomainBeanHelper<ResetPasswordNetRequestBean, ResetPasswordNetRespondBean> {
    @Override
    public String specialUrlPath(ResetPasswordNetRequestBean netRequestBean) {
        return "resetpassword";
    }

    @Override
    public String httpMethod(ResetPasswordNetRequestBean netRequestBean) {
        return "POST";
    }
}
