/*
 * Describes the star resource homepage call: for any request it returns the path segment
 * "newstarresourcehomepage" and the HTTP method GET; the matching request carries only a star id.
 */
package core_lib.domainbean_model.NewStarResourceHomepage;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class NewStarResourceHomepageDomainBeanHelper extends IDomainBeanHelper<NewStarResourceHomepageNetRequestBean, NewStarResourceHomepageNetRespondBean> {
    @Override
    public String specialUrlPath(NewStarResourceHomepageNetRequestBean netRequestBean) {
        return "newstarresourcehomepage";
    }

    @Override
    public String httpMethod(NewStarResourceHomepageNetRequestBean netRequestBean) {
        return "GET";
    }
}
