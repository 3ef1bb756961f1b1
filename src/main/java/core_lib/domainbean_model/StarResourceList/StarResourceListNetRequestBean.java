/*
 * Request for a page of a star's images or videos, chosen by resType. It passes an empty string to
 * ListNetRequestBean together with the direction, because the parser reads the anchor from the
 * cache rather than from this bean.
 */
package core_lib.domainbean_model.StarResourceList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 明星的资源列表 (图片或视频). 列表的锚点从缓存中读取.
 */
public final class StarResourceListNetRequestBean extends ListNetRequestBean {

    private final GlobalConstant.StarResTypeEnum resType;

    public StarResourceListNetRequestBean(ListRequestDirectionEnum direction, GlobalConstant.StarResTypeEnum resType) {
        super("", direction);
        this.resType = resType;
    }

    public GlobalConstant.StarResTypeEnum getResType() {
        return resType;
    }

    @Override
    public String toString() {
        return "StarResourceListNetRequestBean{" +
                "resType=" + resType +
                ", direction=" + getDirection() +
                '}';
    }
}
