package core_lib.domainbean_model.HaiLangPostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 嗨狼帖子列表.
 */
public final class HaiLangPostsListNetRespondBean extends ListNetRespondBean<NewPosts> {
}
