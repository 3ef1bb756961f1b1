/*
 * Immutable list-request parameters: an anchor id and a ListRequestDirectionEnum direction, both
 * fixed when the bean is constructed.
 */
package core_lib.sybelia.domain_layer;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 列表 Http 请求 Bean对象. 使用无参数的构造函数创建时, anchorId 与 direction 默认为 （"", LoadMore）.
 */

public class ListNetRequestBean {

    /**
     * Final fields with no setters, so changing the anchor or direction means building a new bean.
     */
    private final String  anchorId;
    private final GlobalConstant.ListRequestDirectionEnum  direction;

    /**
     * Stores both arguments without checks, so null values are kept and returned by the getters.
     */
    public ListNetRequestBean(String anchorId, GlobalConstant.ListRequestDirectionEnum direction) {
        this.anchorId = anchorId;
        this.direction = direction;
    }

    public ListNetRequestBean() {
        this.anchorId = "";
        this.direction = GlobalConstant.ListRequestDirectionEnum.LoadMore;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public GlobalConstant.ListRequestDirectionEnum getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return "ListNetRequestBean{" +
                "anchorId='" + anchorId + '\'' +
                ", direction=" + direction +
                '}';
    }
}
