/*
 * Notice list request whose only input of its own is the paging direction.
 */
package core_lib.domainbean_model.NoticeList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

/**
 * 通知列表 (刷新/加载更多, 锚点取自缓存)
 */
public class NoticeListNetRequestBean extends ListNetRequestBean {

    public NoticeListNetRequestBean(ListRequestDirectionEnum direction) {
        // The first base argument is always the same fixed string, so callers choose only the
        // direction.
        super("", direction);
    }
}
