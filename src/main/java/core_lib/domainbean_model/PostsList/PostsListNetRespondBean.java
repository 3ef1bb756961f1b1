package core_lib.domainbean_model.PostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

/**
 * 帖子列表 (旧帖子模型).
 */
public final class PostsListNetRespondBean extends ListNetRespondBean<Posts> {
}
