/*
 * Fetches post detail with GET from the fixed path postsdetail. The postsType and topicId in the
 * bean do not affect the path.
 */
package core_lib.domainbean_model.PostsDetail;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class PostsDetailDomainBeanHelper extends IDomainBeanHelper<PostsDetailNetRequestBean, PostsDetailNetRespondBean> {
    @Override
    public String specialUrlPath(PostsDetailNetRequestBean netRequestBean) {
        return "postsdetail";
    }

    @Override
    public String httpMethod(PostsDetailNetRequestBean netRequestBean) {
        return "GET";
    }
}
