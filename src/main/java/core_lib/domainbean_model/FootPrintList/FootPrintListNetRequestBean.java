/*
 * Request for the footprint list that stores only the refresh or load-more direction; the paging
 * anchor is added later by FootPrintListParseNetRequestBeanToDD from the cache.
 */
package core_lib.domainbean_model.FootPrintList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

/**
 * 明星的足迹列表 (刷新/加载更多)
 */
public class FootPrintListNetRequestBean extends ListNetRequestBean {

    public FootPrintListNetRequestBean(ListRequestDirectionEnum direction) {
        super("", direction);
    }
}
