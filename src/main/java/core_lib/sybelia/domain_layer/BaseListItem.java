/*
 * Abstract list-item base that answers getCreateTimestamp by turning its private createTime into
 * text.
 */
package core_lib.sybelia.domain_layer;

import java.io.Serializable;

/**
 * 列表项基类对象
 */

public abstract class BaseListItem implements ListItem,Serializable {

    @Override
    public String getCreateTimestamp() {
        // An unset createTime yields "0"; a value of 1500 yields "1500".
        return "" + createTime;
    }

    private long createTime; //生成时间

    @Override
    public String toString() {
        return "BaseListItem{" +
                "createTime=" + createTime +
                '}';
    }
}
