/*
 * Holds static helpers shared by list caches; the private constructor throws, so the class is
 * never instantiated.
 */
package core_lib.presenter_cache;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;
import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

public final class PCacheTools {

    private PCacheTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 按 offset 更新缓存的列表: offset 为 0 时 (第一页) 替换, 否则追加.
     */
    public static void updateList(ListNetRequestBeanEx netRequestBean, ListNetRespondBean cache, ListNetRespondBean netRespondBean) {
        // Offset 0 is a fresh first page, so the old items are dropped and a refresh doesn't
        // duplicate them. With a non-zero offset such as 20, the new page is appended to the
        // cached list.
        if (netRequestBean.getOffset() == 0) {
            cache.clear();
        }
        // Total and the last-page flag always come from the newest response.
        cache.setTotal(netRespondBean.getTotal());
        cache.setLastPage(netRespondBean.isLastPage());
        cache.getList().addAll(netRespondBean.getList());
    }
}
