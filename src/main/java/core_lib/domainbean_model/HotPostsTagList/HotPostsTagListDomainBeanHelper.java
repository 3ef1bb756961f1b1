/*
 * Routes the hot post tag request to the fixed path hotpoststaglist via HTTP GET; the request bean
 * carries no parameters.
 */
package core_lib.domainbean_model.HotPostsTagList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class HotPostsTagListDomainBeanHelper extends IDomainBeanHelper<HotPostsTagListNetRequestBean, HotPostsTagListNetRespondBean> {
    @Override
    public String specialUrlPath(HotPostsTagListNetRequestBean netRequestBean) {
        return "hotpoststaglist";
    }

    @Override
    public String httpMethod(HotPostsTagListNetRequestBean netRequestBean) {
        return "GET";
    }
}
