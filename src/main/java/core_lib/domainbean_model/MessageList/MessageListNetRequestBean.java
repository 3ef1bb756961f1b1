/*
 * List request for messages that takes only the direction from the caller; the first superclass
 * argument is always fixed.
 */
package core_lib.domainbean_model.MessageList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

/**
 * 消息列表 (刷新/加载更多, 锚点取自缓存)
 */
public class MessageListNetRequestBean extends ListNetRequestBean {

    public MessageListNetRequestBean(ListRequestDirectionEnum direction) {
        super("", direction);
    }
}
