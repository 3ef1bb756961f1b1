/*
 * Paged request for one user's guest book: the offset is kept by ListNetRequestBeanEx and the
 * owner's user id here, and toString appends the superclass text for logging.
 */
package core_lib.domainbean_model.GuestBookList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 某个用户留言板上的留言列表
 */
public class GuestBookListNetRequestBean extends ListNetRequestBeanEx {

    private final String userId;

    public GuestBookListNetRequestBean(int offset, String userId) {
        super(offset);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "GuestBookListNetRequestBean{" +
                "userId='" + userId + '\'' +
                "} " + super.toString();
    }
}
