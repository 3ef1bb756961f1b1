/*
 * Paged ranking request for one user: the offset goes to ListNetRequestBeanEx, while the target
 * user id is kept here.
 */
package core_lib.domainbean_model.GiveFlowerList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 给某个用户送花的排行榜
 */
public class GiveFlowerListNetRequestBean extends ListNetRequestBeanEx {

    private final String userId;

    public GiveFlowerListNetRequestBean(int offset, String userId) {
        super(offset);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Appends the superclass text so logs show the paging fields next to the user id.
     */
    @Override
    public String toString() {
        return "GiveFlowerListNetRequestBean{" +
                "userId='" + userId + '\'' +
                "} " + super.toString();
    }
}
