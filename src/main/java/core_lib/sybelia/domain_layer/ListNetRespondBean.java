/*
 * Serializable wrapper for one page of list results: the items plus a flag that marks the last
 * page.
 */
package core_lib.sybelia.domain_layer;

import java.io.Serializable;
import java.util.List;

/**
 * 列表 Http 响应 Bean 对象, 这里只有一些公用的 服务器返回字段解析.
 */

public class ListNetRespondBean<T> implements Serializable {

    private boolean isLastPage;
    private final List<T> list;

    public ListNetRespondBean(boolean isLastPage, List<T> list) {
        this.isLastPage = isLastPage;
        // The list is stored by reference, not copied, so clear() and outside changes affect the
        // same object that getList returns.
        this.list = list;
    }
    // region 属性
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * A null list is skipped, and the last-page flag is always reset to false.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        isLastPage = false;
    }

    @Override
    public String toString() {
        return "ListNetRespondBean{" +
                "isLastPage=" + isLastPage +
                ", list=" + list +
                '}';
    }
    // endregion
}
