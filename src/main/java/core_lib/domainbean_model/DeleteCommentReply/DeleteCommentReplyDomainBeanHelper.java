/*
 * Sends removal of the poster's reply to a comment to the fixed path deletecommentreply with POST.
 * Neither the path nor the method depends on the request.
 */
package core_lib.domainbean_model.DeleteCommentReply;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class DeleteCommentReplyDomainBeanHelper extends IDomainBeanHelper<DeleteCommentReplyNetRequestBean, DeleteCommentReplyNetRespondBean> {
    @Override
    public String specialUrlPath(DeleteCommentReplyNetRequestBean netRequestBean) {
        return "deletecommentreply";
    }

    @Override
    public String httpMethod(DeleteCommentReplyNetRequestBean netRequestBean) {
        return "POST";
    }
}
