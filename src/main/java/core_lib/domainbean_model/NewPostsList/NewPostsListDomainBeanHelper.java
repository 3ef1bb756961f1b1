/*
 * Describes the tag posts list call: for any request it returns the path segment "newpostslist"
 * and the HTTP method GET.
 */
package core_lib.domainbean_model.NewPostsList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class NewPostsListDomainBeanHelper extends IDomainBeanHelper<NewPostsListNetRequestBean, NewPostsListNetRespondBean> {
    @Override
    public String specialUrlPath(NewPostsListNetRequestBean netRequestBean) {
        return "newpostslist";
    }

    @Override
    public String httpMethod(NewPostsListNetRequestBean netRequestBean) {
        return "GET";
    }
}
