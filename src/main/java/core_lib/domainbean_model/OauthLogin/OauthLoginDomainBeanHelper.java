/*
 * Sends the third-party login request with POST to the fixed path oauthlogin, whatever the bean
 * holds.
 */
package core_lib.domainbean_model.OauthLogin;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class OauthLoginDomainBeanHelper extends IDomainBeanHelper<OauthLoginNetRequestBean, OauthLoginNetRespondBean> {
    @Override
    public String specialUrlPath(OauthLoginNetRequestBean netRequestBean) {
        return "oauthlogin";
    }

    @Override
    public String httpMethod(OauthLoginNetRequestBean netRequestBean) {
        return "POST";
    }
}
