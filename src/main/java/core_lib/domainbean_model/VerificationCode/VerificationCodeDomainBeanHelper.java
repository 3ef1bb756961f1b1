/*
 * Supplies fixed settings for requesting an SMS verification code: path segment verificationcode
 * sent with POST, whatever phone is given.
 */
package core_lib.domainbean_model.VerificationCode;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class VerificationCodeDomainBeanHelper extends IDomainBeanHelper<VerificationCodeNetRequestBean, VerificationCodeNetRespondBean> {
    @Override
    public String specialUrlPath(VerificationCodeNetRequestBean netRequestBean) {
        return "verificationcode";
    }

    @Override
    public String httpMethod(VerificationCodeNetRequestBean netRequestBean) {
        return "POST";
    }
}
