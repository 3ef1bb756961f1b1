/*
 * Group list response with untyped Object items, plus a mutable offset field that callers can
 * overwrite through setOffset.
 */
package core_lib.domainbean_model.IMAllGroups;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

/**
 * 所有的群. offset 是下一页的起始位置.
 */
public final class IMAllGroupsListNetRespondBean extends ListNetRespondBean<Object> {

    private int offset;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
