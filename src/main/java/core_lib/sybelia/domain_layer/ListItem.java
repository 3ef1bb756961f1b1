package core_lib.sybelia.domain_layer;

/**
 * 列表项接口
 */

public interface ListItem {
    /**
     * 获取当前列表项创建时间(Timestamp).
     */
    String getCreateTimestamp();
}
