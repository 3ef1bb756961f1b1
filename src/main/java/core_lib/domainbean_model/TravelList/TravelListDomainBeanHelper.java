package core_lib.domainbean_model.TravelList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class TravelListDomainBeanHelper extends IDomainBeanHelper<TravelListNetRequestBean, TravelListNetRespondBean> {
    @Override
    public String specialUrlPath(TravelListNetRequestBean netRequestBean) {
        return "travellist";
    }

    @Override
    public String httpMethod(TravelListNetRequestBean netRequestBean) {
        return "GET";
    }
}
