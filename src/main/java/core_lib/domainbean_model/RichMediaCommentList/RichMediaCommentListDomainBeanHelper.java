/*
 * Binds the comment-list request to path "richmediacommentlist", sent with GET. Its query
 * parameters come from RichMediaCommentListParseNetRequestBeanToDD.
 */
package core_lib.domainbean_model.RichMediaCommentList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class RichMediaCommentListDomainBeanHelper extends IDomainBeanHelper<RichMediaCommentListNetRequestBean, RichMediaCommentListNetRespondBean> {
    @Override
    public String specialUrlPath(RichMediaCommentListNetRequestBean netRequestBean) {
        return "richmediacommentlist";
    }

    @Override
    public String httpMethod(RichMediaCommentListNetRequestBean netRequestBean) {
        return "GET";
    }
}
