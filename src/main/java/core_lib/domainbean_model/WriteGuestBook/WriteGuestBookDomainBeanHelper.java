/*
 * Supplies fixed settings for writing a guestbook message: path segment writeguestbook sent with
 * POST.
 */
package core_lib.domainbean_model.WriteGuestBook;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class WriteGuestBookDomainBeanHelper extends IDomainBeanHelper<WriteGuestBookNetRequestBean, WriteGuestBookNetRespondBean> {
    @Override
    public String specialUrlPath(WriteGuestBookNetRequestBean netRequestBean) {
        return "writeguestbook";
    }

    @Override
    public String httpMethod(WriteGuestBookNetRequestBean netRequestBean) {
        return "POST";
    }
}
