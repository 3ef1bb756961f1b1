/*
 * Sends every comment-list request to the fixed path commentlist with GET. Neither method reads
 * the bean, so every page uses the same endpoint.
 */
package core_lib.domainbean_model.CommentList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class CommentListDomainBeanHelper extends IDomainBeanHelper<CommentListNetRequestBean, CommentListNetRespondBean> {
    @Override
    public String specialUrlPath(CommentListNetRequestBean netRequestBean) {
        return "commentlist";
    }

    @Override
    public String httpMethod(CommentListNetRequestBean netRequestBean) {
        return "GET";
    }
}
