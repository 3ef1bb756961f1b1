/*
 * Gives the network layer the path and the GET method of the banner list request. Neither value
 * depends on the request bean.
 */
package core_lib.domainbean_model.BannerList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class BannerListDomainBeanHelper extends IDomainBeanHelper<BannerListNetRequestBean, BannerListNetRespondBean> {
    @Override
    public String specialUrlPath(BannerListNetRequestBean netRequestBean) {
        return "bannerlist";
    }

    @Override
    public String httpMethod(BannerListNetRequestBean netRequestBean) {
        return "GET";
    }
}
