/*
 * Describes the NewStarDongTaiList call: for any request it returns the path segment
 * "newstardongtailist" and the HTTP method GET.
 */
package core_lib.domainbean_model.NewStarDongTaiList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class NewStarDongTaiListDomainBeanHelper extends IDomainBeanHelper<NewStarDongTaiListNetRequestBean, NewStarDongTaiListNetRespondBean> {
    @Override
    public String specialUrlPath(NewStarDongTaiListNetRequestBean netRequestBean) {
        return "newstardongtailist";
    }

    @Override
    public String httpMethod(NewStarDongTaiListNetRequestBean netRequestBean) {
        return "GET";
    }
}
