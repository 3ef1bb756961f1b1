package core_lib.domainbean_model.MessageList;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 消息列表 (刷新/加载更多, 锚点取自缓存)
 */
public class MessageListNetRequestBean {

    private final GlobalConstant.ListRequestDirectionEnum direction;

    public MessageListNetRequestBean(GlobalConstant.ListRequestDirectionEnum direction) {
        this.direction = direction;
    }

    public GlobalConstant.ListRequestDirectionEnum getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return "MessageListNetRequestBean{" +
                "direction=" + direction +
                '}';
    }
}
