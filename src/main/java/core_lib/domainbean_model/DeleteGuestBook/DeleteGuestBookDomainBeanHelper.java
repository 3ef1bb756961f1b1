/*
 * Sends deletion of a guestbook entry to the fixed path deleteguestbook with POST. This helper is
 * not final, so it can be subclassed.
 */
package core_lib.domainbean_model.DeleteGuestBook;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class DeleteGuestBookDomainBeanHelper extends IDomainBeanHelper<DeleteGuestBookNetRequestBean, DeleteGuestBookNetRespondBean> {
    @Override
    public String specialUrlPath(DeleteGuestBookNetRequestBean netRequestBean) {
        return "deleteguestbook";
    }

    @Override
    public String httpMethod(DeleteGuestBookNetRequestBean netRequestBean) {
        return "POST";
    }
}
