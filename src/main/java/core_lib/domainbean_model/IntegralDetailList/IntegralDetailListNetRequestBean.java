/*
 * Paged request for the points history whose only state is the offset given to
 * ListNetRequestBeanEx.
 */
package core_lib.domainbean_model.IntegralDetailList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 当前登录用户的积分明细列表
 */
public class IntegralDetailListNetRequestBean extends ListNetRequestBeanEx {

    public IntegralDetailListNetRequestBean(int offset) {
        super(offset);
    }
}
