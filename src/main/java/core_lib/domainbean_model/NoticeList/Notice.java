package core_lib.domainbean_model.NoticeList;

import cn.belriria.core.sybelia.domain_layer.model.BaseListItem;

/**
 * 一条通知 (列表的锚点是它的创建时间).
 */
public class Notice extends BaseListItem {
}
