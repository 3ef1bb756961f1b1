/*
 * Paged list response whose items are Message entries.
 */
package core_lib.domainbean_model.MessageList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

public class MessageListNetRespondBean extends ListNetRespondBean<Message> {
}
