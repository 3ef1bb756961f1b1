/*
 * Request bean for the tail-ball list that pages from a caller-given offset with a page size fixed
 * at 20.
 */
package core_lib.domainbean_model.XiaoWeiBaList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 尾巴球列表请求对应的请求参数DomainBean
 */
public final class XiaoWeiBaListNetRequestBean extends ListNetRequestBeanEx {

    public XiaoWeiBaListNetRequestBean(int offset) {
        super(offset, 20);
    }
}
