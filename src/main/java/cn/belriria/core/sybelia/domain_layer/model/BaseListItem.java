package cn.belriria.core.sybelia.domain_layer.model;

import java.io.Serializable;

/**
 * List item required class should inherit from this base class.
 */
public abstract class BaseListItem implements ListItem, Serializable {

    private long createTime;

    @Override
    public String getCreateTimestamp() {
        // The long is turned into its decimal text, for example 1500 becomes "1500". An unset
        // value gives "0".
        return createTime + "";
    }

    @Override
    public String toString() {
        return "BaseListItem{" +
                "createTime=" + createTime +
                '}';
    }
}
