/*
 * Paged request for the good channel list whose only state is the offset handed to
 * ListNetRequestBeanEx.
 */
package core_lib.domainbean_model.GoodChannelList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 优质频道列表.
 */
public final class GoodChannelListNetRequestBean extends ListNetRequestBeanEx {

    public GoodChannelListNetRequestBean(int offset) {
        super(offset);
    }
}
