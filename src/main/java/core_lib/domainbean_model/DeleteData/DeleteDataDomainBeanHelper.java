/*
 * Sends generic deletion of a post or comment to the fixed path deletedata with POST.
 */
package core_lib.domainbean_model.DeleteData;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class DeleteDataDomainBeanHelper extends IDomainBeanHelper<DeleteDataNetRequestBean, DeleteDataNetRespondBean> {
    @Override
    public String specialUrlPath(DeleteDataNetRequestBean netRequestBean) {
        return "deletedata";
    }

    @Override
    public String httpMethod(DeleteDataNetRequestBean netRequestBean) {
        return "POST";
    }
}
