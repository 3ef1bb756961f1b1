/*
 * Sends deletion of the reply to a guestbook entry to the fixed path deleteguestbookreply with
 * POST. The entry id alone names the reply.
 */
package core_lib.domainbean_model.DeleteGuestBookReply;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class DeleteGuestBookReplyDomainBeanHelper extends IDomainBeanHelper<DeleteGuestBookReplyNetRequestBean, DeleteGuestBookReplyNetRespondBean> {
    @Override
    public String specialUrlPath(DeleteGuestBookReplyNetRequestBean netRequestBean) {
        return "deleteguestbookreply";
    }

    @Override
    public String httpMethod(DeleteGuestBookReplyNetRequestBean netRequestBean) {
        return "POST";
    }
}
