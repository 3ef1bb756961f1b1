/*
 * Immutable, serializable paging parameters holding an offset and a limit, with a one-argument
 * constructor that fixes the limit at 20.
 */
package core_lib.sybelia.domain_layer;

import java.io.Serializable;

/**
 * 列表 Http 请求 Bean对象.
 */

public class ListNetRequestBeanEx implements Serializable {
    private final int offset;
    private final int limit;
    public ListNetRequestBeanEx(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
    /**
     * Delegates to the two-argument constructor, so new ListNetRequestBeanEx(40) gives offset 40
     * and limit 20.
     */
    public ListNetRequestBeanEx(int offset) {
        this(offset, 20);
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        return "ListNetRequestBeanEx{" +
                "offset=" + offset +
                ", limit=" + limit +
                '}';
    }
}
