/*
 * Sends deletion of a comment on an old-model post to the fixed path deletecomment with POST,
 * ignoring the request bean.
 */
package core_lib.domainbean_model.DeleteComment;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class DeleteCommentDomainBeanHelper extends IDomainBeanHelper<DeleteCommentNetRequestBean, DeleteCommentNetRespondBean> {
    @Override
    public String specialUrlPath(DeleteCommentNetRequestBean netRequestBean) {
        return "deletecomment";
    }

    @Override
    public String httpMethod(DeleteCommentNetRequestBean netRequestBean) {
        return "POST";
    }
}
