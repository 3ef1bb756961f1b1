package core_lib.domainbean_model.NewStarDongTaiList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 明星的动态列表.
 */
public final class NewStarDongTaiListNetRespondBean extends ListNetRespondBean<NewPosts> {
}
