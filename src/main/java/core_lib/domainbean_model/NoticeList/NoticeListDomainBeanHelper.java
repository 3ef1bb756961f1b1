/*
 * Maps the notice list request to the path noticelist with GET. Refresh and load-more use the same
 * path and method, because neither method reads the bean.
 */
package core_lib.domainbean_model.NoticeList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class NoticeListDomainBeanHelper extends IDomainBeanHelper<NoticeListNetRequestBean, NoticeListNetRespondBean> {
    @Override
    public String specialUrlPath(NoticeListNetRequestBean netRequestBean) {
        return "noticelist";
    }

    @Override
    public String httpMethod(NoticeListNetRequestBean netRequestBean) {
        return "GET";
    }
}
