/*
 * Response bean carrying the guest book entries as a list of GuestBook.
 */
package core_lib.domainbean_model.GuestBookList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

public class GuestBookListNetRespondBean extends ListNetRespondBean<GuestBook> {
}
