/*
 * Holds one page of list results with a total and a last-page flag; clear resets an instance for
 * reuse.
 */
package cn.belriria.core.sybelia.domain_layer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The NetRespondBean required for list requests.
 */
public class ListNetRespondBean<T> implements Serializable {

    private int total;
    private boolean isLastPage;
    /**
     * Starts as an empty list so isNoData and clear work on a default-constructed bean; the
     * three-argument constructor may replace it with null.
     */
    private List<T> list = new ArrayList<>();

    public ListNetRespondBean() { }

    public ListNetRespondBean(int total, boolean isLastPage, List<T> list) {
        this.total = total;
        this.isLastPage = isLastPage;
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public boolean isNoData() {
        return list == null || list.isEmpty();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Empties the list in place, which also empties it for anyone holding the same reference, then
     * resets the flag and total.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }

        this.isLastPage = false;
        this.total = 0;
    }

    @Override
    public String toString() {
        return "ListNetRespondBean{" +
                "total=" + total +
                ", isLastPage=" + isLastPage +
                ", list=" + list +
                '}';
    }
}
