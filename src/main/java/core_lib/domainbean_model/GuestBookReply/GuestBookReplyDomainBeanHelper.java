/*
 * Sends the star's guest book reply to the fixed path guestbookreply as HTTP POST, whatever the
 * request bean holds.
 */
package core_lib.domainbean_model.GuestBookReply;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class GuestBookReplyDomainBeanHelper extends IDomainBeanHelper<GuestBookReplyNetRequestBean, GuestBookReplyNetRespondBean> {
    @Override
    public String specialUrlPath(GuestBookReplyNetRequestBean netRequestBean) {
        return "guestbookreply";
    }

    @Override
    public String httpMethod(GuestBookReplyNetRequestBean netRequestBean) {
        return "POST";
    }
}
