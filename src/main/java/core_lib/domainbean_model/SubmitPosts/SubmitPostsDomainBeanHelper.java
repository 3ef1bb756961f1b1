/*
 * Supplies the fixed request settings for submitting a post: the path segment submitposts and the
 * POST method. Neither value depends on the request bean's contents.
 */
package core_lib.domainbean_model.SubmitPosts;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class SubmitPostsDomainBeanHelper extends IDomainBeanHelper<SubmitPostsNetRequestBean, SubmitPostsNetRespondBean> {
    @Override
    public String specialUrlPath(SubmitPostsNetRequestBean netRequestBean) {
        return "submitposts";
    }

    @Override
    public String httpMethod(SubmitPostsNetRequestBean netRequestBean) {
        return "POST";
    }
}
