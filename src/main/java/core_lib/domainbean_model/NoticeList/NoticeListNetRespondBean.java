/*
 * Notice list response: a ListNetRespondBean whose items are Notice objects.
 */
package core_lib.domainbean_model.NoticeList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

public class NoticeListNetRespondBean extends ListNetRespondBean<Notice> {
}
