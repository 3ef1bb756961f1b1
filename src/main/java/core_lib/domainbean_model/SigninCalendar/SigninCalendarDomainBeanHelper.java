/*
 * Binds the monthly check-in calendar query to path "signincalendar", sent with GET. The request
 * carries no fields, and the reply is SigninCalendarNetRespondBean.
 */
package core_lib.domainbean_model.SigninCalendar;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class SigninCalendarDomainBeanHelper extends IDomainBeanHelper<SigninCalendarNetRequestBean, SigninCalendarNetRespondBean> {
    @Override
    public String specialUrlPath(SigninCalendarNetRequestBean netRequestBean) {
        return "signincalendar";
    }

    @Override
    public String httpMethod(SigninCalendarNetRequestBean netRequestBean) {
        return "GET";
    }
}
