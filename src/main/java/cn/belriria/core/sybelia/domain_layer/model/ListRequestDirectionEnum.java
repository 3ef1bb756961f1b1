package cn.belriria.core.sybelia.domain_layer.model;

/**
 * 列表请求的方向.
 */
public enum ListRequestDirectionEnum {
    /** 刷新 */
    Refresh,
    /** 加载更多 */
    LoadMore
}
