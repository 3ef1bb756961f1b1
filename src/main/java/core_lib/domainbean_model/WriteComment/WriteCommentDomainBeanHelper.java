/*
 * Supplies fixed settings for commenting on a post: path segment writecomment sent with POST,
 * whatever post and text the bean holds.
 */
package core_lib.domainbean_model.WriteComment;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class WriteCommentDomainBeanHelper extends IDomainBeanHelper<WriteCommentNetRequestBean, WriteCommentNetRespondBean> {
    @Override
    public String specialUrlPath(WriteCommentNetRequestBean netRequestBean) {
        return "writecomment";
    }

    @Override
    public String httpMethod(WriteCommentNetRequestBean netRequestBean) {
        return "POST";
    }
}
