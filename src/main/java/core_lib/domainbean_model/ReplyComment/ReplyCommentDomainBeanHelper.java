/*
 * Sends the poster's reply to a comment with POST to the fixed path replycomment, whatever the
 * bean holds.
 */
package core_lib.domainbean_model.ReplyComment;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class ReplyCommentDomainBeanHelper extends IDomainBeanHelper<ReplyCommentNetRequestBean, ReplyCommentNetRespondBean> {
    @Override
    public String specialUrlPath(ReplyCommentNetRequestBean netRequestBean) {
        return "replycomment";
    }

    @Override
    public String httpMethod(ReplyCommentNetRequestBean netRequestBean) {
        return "POST";
    }
}
