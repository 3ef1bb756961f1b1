/*
 * Holds an immutable offset and limit for a paged list request; both are set once in a constructor
 * and only read afterwards.
 */
package cn.belriria.core.sybelia.domain_layer.model;

import java.io.Serializable;

/**
 * The NetRequestBean required for list requests.
 */
public class ListNetRequestBeanEx implements Serializable {

    private final int offset;    // “从第几条开始取值”
    private final int limit;  // “本次拉取多少条”,默认是20

    public ListNetRequestBeanEx(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public ListNetRequestBeanEx(int offset) {
        // Defaults limit to 20, so offset 40 asks for entries 40 to 59.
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
