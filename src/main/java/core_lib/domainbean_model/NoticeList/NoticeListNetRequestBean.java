package core_lib.domainbean_model.NoticeList;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 通知列表 (刷新/加载更多, 锚点取自缓存)
 */
public class NoticeListNetRequestBean {

    private final GlobalConstant.ListRequestDirectionEnum direction;

    public NoticeListNetRequestBean(GlobalConstant.ListRequestDirectionEnum direction) {
        this.direction = direction;
    }

    public GlobalConstant.ListRequestDirectionEnum getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return "NoticeListNetRequestBean{" +
                "direction=" + direction +
                '}';
    }
}
