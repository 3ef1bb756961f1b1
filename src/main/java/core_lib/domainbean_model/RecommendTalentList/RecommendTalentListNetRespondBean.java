/*
 * Recommended talent list response whose items are user info beans.
 */
package core_lib.domainbean_model.RecommendTalentList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

/**
 * 推荐的达人列表.
 */
public final class RecommendTalentListNetRespondBean extends ListNetRespondBean<LoginNetRespondBean> {

    /**
     * True for a null list as well as an empty one, so callers need no separate null check.
     */
    public boolean isNoData() {
        return getList() == null || getList().isEmpty();
    }
}
