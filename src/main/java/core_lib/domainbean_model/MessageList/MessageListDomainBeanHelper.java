/*
 * Describes the message list call: for any request it returns the path segment "messagelist" and
 * the HTTP method GET, unlike the POST used by the login and medal calls.
 */
package core_lib.domainbean_model.MessageList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class MessageListDomainBeanHelper extends IDomainBeanHelper<MessageListNetRequestBean, MessageListNetRespondBean> {
    @Override
    public String specialUrlPath(MessageListNetRequestBean netRequestBean) {
        return "messagelist";
    }

    @Override
    public String httpMethod(MessageListNetRequestBean netRequestBean) {
        return "GET";
    }
}
