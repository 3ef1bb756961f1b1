/*
 * Binds the star homepage query to path "starhomepagedetail", sent with GET. The star id comes
 * from the request bean.
 */
package core_lib.domainbean_model.StarHomePageDetail;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class StarHomePageDetailDomainBeanHelper extends IDomainBeanHelper<StarHomePageDetailNetRequestBean, StarHomePageDetailNetRespondBean> {
    @Override
    public String specialUrlPath(StarHomePageDetailNetRequestBean netRequestBean) {
        return "starhomepagedetail";
    }

    @Override
    public String httpMethod(StarHomePageDetailNetRequestBean netRequestBean) {
        return "GET";
    }
}
