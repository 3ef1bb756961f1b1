package core_lib.domainbean_model.XiaoWeiBaList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

/**
 * 尾巴球列表请求对应的结果DomainBean
 */
public final class XiaoWeiBaListNetRespondBean extends ListNetRespondBean<XiaoWeiBaInfo> {
}
