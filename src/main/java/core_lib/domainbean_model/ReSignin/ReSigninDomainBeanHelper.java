/*
 * Sends the make-up sign-in request with POST to the fixed path resignin. The request bean has no
 * fields, so nothing else varies.
 */
package core_lib.domainbean_model.ReSignin;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class ReSigninDomainBeanHelper extends IDomainBeanHelper<ReSigninNetRequestBean, ReSigninNetRespondBean> {
    @Override
    public String specialUrlPath(ReSigninNetRequestBean netRequestBean) {
        return "resignin";
    }

    @Override
    public String httpMethod(ReSigninNetRequestBean netRequestBean) {
        return "POST";
    }
}
