/*
 * Holds the travels from the reply and can reorder them by time.
 */
package core_lib.domainbean_model.TravelList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import java.util.Collections;
import java.util.Comparator;

public class TravelListNetRespondBean extends ListNetRespondBean<Travel> {

    /**
     * 按行程时间从早到晚排序
     */
    public void sortTravel() {
        // Sorts the list from getList in place, creating two Calendars per comparison. Times 2000
        // and 1000 end up as 1000, 2000, and ties keep their order.
        Collections.sort(getList(), new Comparator<Travel>() {
            @Override
            public int compare(Travel lhs, Travel rhs) {
                return lhs.getTime().compareTo(rhs.getTime());
            }
        });
    }
}
