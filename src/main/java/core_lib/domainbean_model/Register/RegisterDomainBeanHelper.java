/*
 * Sends registration with POST to the fixed path register. The phone, password and code in the
 * bean do not change the path.
 */
package core_lib.domainbean_model.Register;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class RegisterDomainBeanHelper extends IDomainBeanHelper<RegisterNetRequestBean, RegisterNetRespondBean> {
    @Override
    public String specialUrlPath(RegisterNetRequestBean netRequestBean) {
        return "register";
    }

    @Override
    public String httpMethod(RegisterNetRequestBean netRequestBean) {
        return "POST";
    }
}
