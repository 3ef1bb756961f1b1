/*
 * Routes the guest book list request to the fixed path guestbooklist using HTTP GET, whatever the
 * request bean contains.
 */
package core_lib.domainbean_model.GuestBookList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class GuestBookListDomainBeanHelper extends IDomainBeanHelper<GuestBookListNetRequestBean, GuestBookListNetRespondBean> {
    @Override
    public String specialUrlPath(GuestBookListNetRequestBean netRequestBean) {
        return "guestbooklist";
    }

    @Override
    public String httpMethod(GuestBookListNetRequestBean netRequestBean) {
        return "GET";
    }
}
